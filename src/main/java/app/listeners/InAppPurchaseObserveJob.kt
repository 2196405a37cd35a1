/*
 * Collects billing events via inAppPurchaseLoadJob only while the activity is STARTED, cancelling
 * on stop and restarting on start.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity

internal suspend fun inAppPurchaseObserveJob(activity: InAppPurchaseActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        inAppPurchaseLoadJob(activity)
    }
}
