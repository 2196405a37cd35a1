package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends while resultFlow emits; each event (loading, message, error) is shown by
 * CameraResultCoroutine.
 */
suspend fun observeCamera(activity: CameraActivity) {
    activity.viewModel.resultFlow.collect {
        (CameraResultCoroutine(activity, null).create(it, null) as CameraResultCoroutine).invokeSuspend(Unit)
    }
}
