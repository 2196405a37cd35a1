package j7

import java.io.File

/**
 * The entries of this folder in page order (see util.CollectionUtils.listFiles); null when the
 * folder cannot be listed.
 */
fun File.listChildFiles(): List<File>? = util.CollectionUtils.listFiles(this)
