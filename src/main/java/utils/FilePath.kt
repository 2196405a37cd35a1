package utils

import android.net.Uri

/**
 * The file name a page's uri string points at (its last path segment), or null when it has none.
 * A crop row stores this name, so a page keeps its row whatever its place in the list.
 */
fun String.toFilePath(): String? = Uri.parse(this).lastPathSegment
