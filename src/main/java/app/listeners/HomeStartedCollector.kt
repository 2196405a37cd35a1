/*
 * Collects billing events into HomeFlowHandler only while STARTED; collection is cancelled when
 * the activity stops and restarts when it starts again.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeActivity.collectHomeStarted() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        billingHelper.eventFlow.collectLatest(
            HomeFlowHandler(this@collectHomeStarted)
        )
    }
}
