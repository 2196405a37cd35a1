package app.viewmodel.tasks

import ui.insets.ErrorEvent
import ui.insets.LoadingEvent
import android.content.Intent
import android.net.Uri
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel
import logging.Logger2 as Logger
import app.utils.ErrorResult
import app.utils.SuccessResult
import app.scan.readSelectedImages

suspend fun ViewPdfViewModel.PickImagesCoroutine(result: Intent) {
    channel.b(LoadingEvent(true))

    // The last crop entry's URI path is passed as the destination. An empty crop list passes null.
    val destinationPath =
        if (cropList.isNotEmpty()) Uri.parse(cropList[cropList.size - 1].uri)
        else null

    val outFile = imagePicker.pickImages(
        result,
        requestCode,
        destinationPath?.path
    )

    when (outFile) {
        is SuccessResult -> {
            channel.n(LoadingEvent(false))
            val uris = outFile.value as ArrayList<Uri>
            Logger.log(tag, "SELECTED IMAGES: ${uris.size}")

            // Each picked image is appended as a CropPoints holding only its URI. The saved flag
            // is set only when at least one image came back.
            if (uris.isNotEmpty()) {
                uris.forEach {
                    val points = CropPoints(uri = it.toString())
                    cropList.add(points)
                }

                mutablePageList.postValue(true)
            }

            Logger.log(tag, "CROP LIST: ${cropList.size}")
        }

        is ErrorResult -> {
            Logger.log(tag, "ERROR: ${outFile.code} : ${outFile.message}")
            // On error, cropList is left unchanged.
            channel.n(ErrorEvent(outFile.message))
        }
    }
}

/** Sends an event to the screen's channel, waiting for room (Channel.send). */
internal suspend fun <E> kotlinx.coroutines.channels.SendChannel<E>.b(event: E) = send(event)

/** Sends an event to the screen's channel without waiting (Channel.trySend). */
internal fun <E> kotlinx.coroutines.channels.SendChannel<E>.n(event: E) = trySend(event)

/**
 * Reads the picked images beside the last page (readSelectedImages): currentCount pages count
 * against the page limit already.
 */
internal suspend fun config.ImportConfig.pickImages(intent: Intent, currentCount: Int, lastImagePath: String?) =
    readSelectedImages(intent, currentCount, lastImagePath)
