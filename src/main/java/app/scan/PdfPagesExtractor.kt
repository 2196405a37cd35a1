/*
 * Turns each page of a PDF into an image Uri. It opens the Uri as a local file or through the
 * content resolver, checks the page count with AppUtils, then renders every page onto a white
 * bitmap. Each bitmap goes to CombinedFilterUri on the IO dispatcher, and the Uris it returns are
 * collected into a SuccessResult. Error codes are 103 when validation fails, 101 for a
 * SecurityException raised outside the page loop, and 100 for other failures or when no page
 * yields a Uri.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.utils.AppUtils
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import state.AppContextHolder
import com.ralvalin.quick_scan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File

class PdfPagesExtractor(
    private val uri: Uri,
    private val host: AppContextHolder
) {
    suspend fun extract(): ExtractResult {
        // A Uri whose path names an existing file is opened directly; any other Uri goes through
        // the content resolver.
        val file = uri.path?.let {
            File(it).takeIf {
                it.exists()
            }
        }
        try {
            val fileDescriptor: ParcelFileDescriptor?
            fileDescriptor = if (file != null) {
                ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            } else {
                // A null descriptor makes the !! throw, and the outer catch turns that into an
                // error with code 100.
                host.context.contentResolver.openFileDescriptor(
                    uri,
                    "r"
                )!!
            }
            val renderer = try {
                PdfRenderer(fileDescriptor!!)
            } catch (e: Exception) {
                // If the renderer cannot be built, the descriptor is closed here before the
                // exception reaches the outer catch.
                fileDescriptor?.close()
                throw e
            }
            val pageCount = renderer.pageCount
            Logger2.log2(host.tag, "PDF PAGE COUNT: $pageCount")
            val validationResult = try {
                AppUtils.validatePageCount(host.context.applicationContext, pageCount)
            } catch (e: Exception) {
                renderer.close()
                fileDescriptor?.close()
                throw e
            }
            // Only a first value of exactly true continues; the second value becomes the code 103
            // message below.
            if (validationResult.first == true) {
                val result = ArrayList<Uri>()
                // All pages share one base name, which is passed to each CombinedFilterUri call.
                val fileName = "Doc " + AppUtils.fileNameSuffix()
                for (i in 0 until renderer.pageCount) {
                    var bitmap: Bitmap? = null
                    var openPage: PdfRenderer.Page? = null
                    try {
                        val page = renderer.openPage(i)
                        openPage = page
                        // A page without a bitmap is skipped
                        val pageBitmap = Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888
                        ) ?: continue
                        bitmap = pageBitmap
                        val canvas = Canvas(pageBitmap)
                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(
                            pageBitmap,
                            0f,
                            0f,
                            null as Paint?
                        )
                        page.render(
                            pageBitmap,
                            null as Rect?,
                            null as Matrix?,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        page.close()
                        // Clearing this stops the finally block from closing the page a second
                        // time.
                        openPage = null
                        // Rendering stays on the caller's dispatcher, and only the Uri creation
                        // moves to IO.
                        val str =
                            withContext(Dispatchers.IO) {
                                CombinedFilterUri(
                                    this,
                                    host,
                                    pageBitmap, fileName
                                ).getUri()
                            }
                        if (str != null) {
                            result.add(str)
                        }
                    } catch (e: Exception) {
                        Logger2.log2(
                            host.tag,
                            "Exception for: " + e.message
                        )
                    } finally {
                        // The bitmap is recycled in every case, so CombinedFilterUri must be
                        // finished with it by the time getUri returns.
                        bitmap?.recycle()
                        openPage?.close()
                    }
                }
                // The renderer is closed before the descriptor it reads from.
                renderer.close()
                fileDescriptor?.close()
                Logger2.log2(
                    host.tag,
                    "EXTRACTED BITMAPS: " + result.size
                )
                return if (result.isNotEmpty()) {
                    SuccessResult(
                        result
                    )
                } else {
                    ErrorResult(
                        100,
                        host.context.getString(R.string.error_cant_extract_pdf)
                    )
                }
            }
            // Reached only when validation did not pass.
            renderer.close()
            fileDescriptor?.close()
            return ErrorResult(
                103,
                validationResult.second
            )
        } catch (e: SecurityException) {
            Logger2.log2(
                host.tag,
                "SecurityException: " + e.message
            )
            return ErrorResult(
                101,
                e.message
                    ?: host.context.getString(R.string.error_cant_extract_pdf)
            )
        } catch (e: Exception) {
            Logger2.log2(
                host.tag,
                "Exception: " + e.message
            )
            return ErrorResult(
                100,
                e.message
                    ?: host.context.getString(R.string.error_cant_extract_pdf)
            )
        }
    }
}
