/*
 * Imports every item of a multi-item pick: each item's MIME type is looked up through the content
 * resolver, one unsupported item refuses the whole batch, and the collected uris go to
 * config.originalUseCase.saveBitmapAsync, whose result is returned; any exception is logged and
 * reported as a corrupted-document error.
 */
package app.scan

import android.content.ClipData
import android.net.Uri
import com.ralvalin.quick_scan.R
import app.utils.ErrorResult
import app.utils.ExtractResult
import config.ImportConfig
import logging.CompositeLogger
import java.io.File
import java.util.ArrayList

class ClipDataImportCoroutine(
    val clipData: ClipData,
    val config: ImportConfig,
    val folderPath: String?
) {

    suspend operator fun invoke(): ExtractResult {

        return try {

            val uris = ArrayList<Uri>()
            val size = clipData.itemCount

            for (i in 0 until size) {

                val uri = clipData.getItemAt(i).uri
                // A null type fails the check below unless config.mimeTypes holds null.
                val type = config.context.contentResolver?.getType(uri)

                // Every picked item must have a supported type
                if (type !in config.mimeTypes) {

                    return ErrorResult(
                        100,
                        config.context.getString(R.string.message_unsupported_file)
                    )
                }

                uris.add(uri)

            }

            // Empty only for a clip with zero items.
            if (uris.isEmpty()) {
                return ErrorResult(
                    100,
                    config.context.getString(R.string.error_unable_to_fetch_images)
                )
            }

            config.originalUseCase.saveBitmapAsync(
                uris = uris,
                folderPath = folderPath?.let { File(it).parent }
            )

        } catch (ex: Exception) {

            ex.printStackTrace()
            CompositeLogger.log2(config.tag, ex.message.toString())

            ErrorResult(
                100,
                config.context.getString(R.string.document_corrupted_add_new)
            )
        }

    }

}
