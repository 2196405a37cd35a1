/*
 * Stand-in for the name the code gives kotlin.io.FilesKt (file tree helpers), with the members the
 * code calls: deleteRecursively, and copyRecursively in its default-arguments form (mask bit 2 =
 * overwrite left at its default; onError always keeps its default), handed on to the real functions.
 */
package files

import java.io.File

object FileDeleter {

    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    @JvmStatic
    fun copyRecursively(source: File, target: File, overwrite: Boolean, mask: Int): Boolean =
        if (mask and 2 != 0) source.copyRecursively(target) else source.copyRecursively(target, overwrite)
}
