package paths

import java.io.File

/** File-name helpers for paths kept as strings. */
object PathUtils {

    /** The last segment of path: "/a/b/Scan1" gives "Scan1", "/a/b/doc.pdf" gives "doc.pdf". */
    @JvmStatic
    fun nameOf(path: String): String = File(path).name
}
