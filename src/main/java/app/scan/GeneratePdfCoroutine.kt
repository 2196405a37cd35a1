/*
 * Builds a PDF from image uris in a cache subfolder. Each uri is loaded as a bitmap through the
 * owner's repository, re-encoded as JPEG at the given quality, scaled to fit an A4 page, centred
 * and written on its own page. The document is opened on the file stream before the loop, and
 * closing it after the loop finishes the file. Uris whose bitmap can't be loaded are skipped. The
 * result carries the path only if some image was added; otherwise it is an error with code 100.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import com.ralvalin.quick_scan.R
import logging.Logger2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class GeneratePdfCoroutine(
	private val owner: ExportPdfUseCase,
	private val pdfFileName: String,
	private val pdf: ArrayList<Uri>,
	private val quality: Int
) {
	suspend fun execute(): ExtractResult {
		val context = owner.application
		val TAG = owner.tag
		var outputStream: FileOutputStream? = null
		try {
			val outputFolder = File(context.cacheDir, "QuickScanCache")

			if (!outputFolder.exists()) {
				outputFolder.mkdirs()
			}

			// The name gets a .pdf suffix, and opening the stream overwrites any existing file
			// with that name.
			val mPath = File(outputFolder, pdfFileName.plus(".pdf")).absolutePath.toString()
			Logger2.log(TAG, "===generatePDF mPath===$mPath")

			Logger2.log(TAG, "stage 1: store the pdf")
			val rectangle = PageSize.getRectangle("A4")

			// Background Color
			val pageColor = Color.WHITE
			val pageColorRectangle = Rectangle(rectangle)
			pageColorRectangle.backgroundColor = BaseColor(
				Color.red(pageColor),
				Color.green(pageColor),
				Color.blue(pageColor))

			//Document instant : pageRect, margin, margin, margin, margin
			val document =
				Document(pageColorRectangle, 0f, 0f, 0f, 0f)

			Logger2.log(TAG, "stage 2: Document Created")

			//page size of pdf
			val documentPageSize: Rectangle = document.pageSize
			outputStream = FileOutputStream(mPath)
			val writer = PdfWriter.getInstance(document, outputStream)
			document.open()
			var imageAdded = false
			pdf.forEach { uri ->
				val bitmap = owner.repository.loadBitmap(uri)
				if (null != bitmap) {
					val stream = ByteArrayOutputStream()
					// JPEG quality runs from 0 to 100, and these bytes are what iText embeds, so
					// this setting decides how large each image is inside the PDF.
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)

					val image = Image.getInstance(stream.toByteArray())

					image.compressionLevel = (100 * .09).toInt()
					image.border = 15
					image.borderWidth = 0f

					val documentPageWidth = document.pageSize.width
					val documentPageHeight = document.pageSize.height
					val bitmapWidth = bitmap.getWidth().toFloat()
					val bitmapHeight = bitmap.getHeight().toFloat()

					// Whichever branch below runs replaces this page-size scaling.
					image.scaleAbsolute(
						documentPageWidth,
						documentPageHeight
					) //absolute scaling to all sides

					val a4Rect = PageSize.A4
					// Example on A4 (595 x 842 points): a 1000 x 600 bitmap is only too wide, so
					// it is fitted into 595 x 600, which gives 595 x 357; then absX is 0 and absY
					// is (842 - 357) / 2 = 242.5. A bitmap within A4 keeps its pixel size as
					// points.
					if (bitmapHeight > a4Rect.height && bitmapWidth > a4Rect.width) image.scaleToFit(
						a4Rect.width,
						a4Rect.height
					) else if (bitmapHeight > a4Rect.height) image.scaleToFit(
						bitmapWidth,
						a4Rect.height
					) else if (bitmapWidth > a4Rect.width) image.scaleToFit(
						a4Rect.width,
						bitmapHeight
					) else image.scaleAbsolute(
						bitmapWidth,
						bitmapHeight
					)

					val absX = (documentPageSize.width - image.scaledWidth) / 2
					val absY = (documentPageSize.height - image.scaledHeight) / 2

					//center the image
					image.setAbsolutePosition(absX, absY)
					image.alignment = Image.MIDDLE

					document.add(image)
					document.newPage()

					writer.pageEvent = null

					bitmap.recycle()

					Logger2.log(TAG, "Stage 3: Image adding")
					imageAdded = true
				} else {
					Logger2.log(TAG, "Stage 3: Image skipped")
				}
			}

			document.close()
			Logger2.log(TAG, "Stage 4: Document Closed $mPath")
			Logger2.log(TAG, "Stage 5: PDF generated: $mPath")

			// If no image was added, the generic export message is returned instead of the path.
			if (imageAdded) {
				return SuccessResult(mPath)
			} else {
				return ErrorResult(
					100,
					context.getString(R.string.error_cant_export_pdf))
			}
		} catch (e: java.lang.Exception) {
			// document.close may not have been reached, so the stream is closed here, and any
			// failure while closing is ignored.
			runCatching { outputStream?.close() }
			return ErrorResult(
				100, e.message ?: context.getString(R.string.error_cant_export_pdf))
		}
	}
}
