package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.flow.collectLatest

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
