package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.flow.collectLatest
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints
import ui.insets.UiEvent

@Suppress("BlockingMethodInNonBlockingContext")
private suspend fun resultLoadJob(activity: ResultActivity) {
    // collectLatest cancels a handler still running when a newer crop state arrives.
    activity.viewModel.cropFlow.collectLatest {
        when (it) {
            is CropState.Started -> doOnStart(activity)
            is CropState.Completed -> doOnComplete(activity, it)
            is CropState.Error -> doOnError(activity)
        }
    }

}

/** Steps of a crop run as the crop screen's flow reports them. */
internal sealed class CropState : UiEvent() {
    object Started : CropState()
    class Completed(val cropPoints: CropPoints) : CropState()
    object Error : CropState()
}

/** A crop run started: the screen waits without further input. */
private fun doOnStart(activity: ResultActivity) {
    activity.binding.polygonView.isEnabled = false
}

/** The crop is saved: the screen returns its crop points (ResultCallbacks variant 0). */
private fun doOnComplete(activity: ResultActivity, state: CropState.Completed) {
    ResultCallbacks(activity, 0).invoke(state.cropPoints)
}

/** The crop failed: progress goes and the user is told so. */
private fun doOnError(activity: ResultActivity) {
    activity.binding.polygonView.isEnabled = true
    activity.dismissProgressOnUiThread()
    activity.showErrorSnackbar(activity.getString(R.string.failed_to_crop_images))
}
