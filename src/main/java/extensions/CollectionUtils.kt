package extensions

import java.io.File

/** Path helpers of the page lists. */
object CollectionUtils {

    /** The file name at the end of path: "/a/b/3.jpg" gives "3.jpg". */
    @JvmStatic
    fun extractFileName(path: String): String = File(path).name
}
