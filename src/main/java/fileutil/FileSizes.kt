package fileutil

import config.AppConfigManager
import java.io.File

/** Size of these files together, in megabytes (AppConfigManager.getTotalSize). */
fun Array<File>.totalSize(): Double = AppConfigManager.getTotalSize(this)

/** Mean size of these files in megabytes; 0.0 when there are none. */
fun Array<File>.calculateAverageSize(): Double = if (isEmpty()) 0.0 else totalSize() / size
