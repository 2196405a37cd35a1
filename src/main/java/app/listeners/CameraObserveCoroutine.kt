package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends while resultFlow emits; each captured image starts ResultService with no flags.
 */
suspend fun observeCamera(activity: CameraActivity) {
    activity.viewModel.resultFlow.collect {
        when (it) {
            is CameraResult.ImageCaptured -> {
                activity.startService(
                    ResultService.getStartServiceIntent(
                        activity,
                        CameraActivity.NO_FLAGS
                    )
                )
            }
        }
    }
}
