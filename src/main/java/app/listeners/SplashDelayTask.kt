/*
 * Waits three seconds on the caller's coroutine, then calls handleFcmIntent.
 */
package app.listeners

import com.ralvalin.quick_scan.mvvm.view.ui.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.splashDelayTask() {
    delay(3000)
    handleFcmIntent()
}
