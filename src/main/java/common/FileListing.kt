package common

import java.io.File

/**
 * The entries of this folder in page order (see util.CollectionUtils.listFiles); null when the
 * folder cannot be listed.
 */
fun File.listChildren(): List<File>? = util.CollectionUtils.listFiles(this)
