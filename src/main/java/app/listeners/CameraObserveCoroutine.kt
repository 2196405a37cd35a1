package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends while resultFlow emits; each event (loading, message, error) is shown by
 * CameraResultCoroutine.
 */
suspend fun observeCamera(activity: CameraActivity) {
    activity.viewModel.resultFlow.collect {
        val coroutine = CameraResultCoroutine(activity, null)
        coroutine.value = it
        coroutine.invokeSuspend(Unit)
    }
}
