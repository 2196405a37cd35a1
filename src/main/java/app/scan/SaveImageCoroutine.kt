/*
 * Saves an original scan image through the owner and returns the saved uris. The name is the last
 * path segment of an existing source file, or else a generated one. A given bitmap is saved once.
 * Otherwise every uri is loaded and saved under that same name on the IO dispatcher, one after
 * another. Any failure yields an error with code 100.
 */
package app.scan

import android.graphics.Bitmap
import android.net.Uri
import app.utils.AppUtils
import app.utils.ErrorResult
import app.utils.ExtractResult
import app.utils.SuccessResult
import com.ralvalin.quick_scan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveImageCoroutine(
	private val sourceImagePath: String?,
	private val bitmap: Bitmap?,
	private val owner: OriginalSessionUseCase,
	private val outputUris: ArrayList<Uri>
) {
	suspend fun execute(): ExtractResult {
		try {
			// an existing source file keeps its name, otherwise a name is generated
			val sourceImage = sourceImagePath?.let { File(it) }?.let {
				if (it.exists()) {
					it
				} else {
					null
				}
			}

			// Splitting on '/' keeps the file name with its extension, for example photo.jpg from
			// /a/b/photo.jpg.
			val imageName = sourceImage?.absolutePath?.let {
				val strings = it.split("/")
				strings[strings.size - 1]
			} ?: run {
				"Doc ${AppUtils.generateName()}"
			}

			// a given bitmap is saved directly
			bitmap?.let {
				val uri = withContext(Dispatchers.IO) {
					owner.saveBitmap(it, imageName)
				}
				if (null != uri) {
					return SuccessResult(arrayListOf(uri))
				}
				return ErrorResult(
					100,
					owner.application.getString(R.string.error_not_able_to_save_original_image))
			} ?: run {
				// otherwise every given uri is loaded and saved again
				if (outputUris.isEmpty()) {
					return ErrorResult(
						100,
						owner.application.getString(R.string.error_not_able_to_save_original_image))
				}

				val savedUris = ArrayList<Uri>()
				for (mediaPath in outputUris) {
					val bitmap = withContext(Dispatchers.IO) {
						owner.loadBitmap(mediaPath)
					}
					if (null != bitmap) {
						val newUri = withContext(Dispatchers.IO) {
							owner.saveBitmap(bitmap, imageName)
						}

						if (null != newUri) {
							savedUris.add(newUri)
						} else {
							// One failed load or save drops every uri saved so far and stops the
							// loop, so the caller gets either all uris or an error.
							savedUris.clear()
							break
						}
					} else {
						savedUris.clear()
						break
					}
				}

				if (savedUris.isNotEmpty()) {
					return SuccessResult(savedUris)
				}
				return ErrorResult(
					100,
					owner.application.getString(R.string.error_not_able_to_save_original_image))
			}
		} catch (e: Exception) {
			return ErrorResult(100,
				e.message ?: owner.application.getString(R.string.error_not_able_to_save_original_image))
		}
	}
}
