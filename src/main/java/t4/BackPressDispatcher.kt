package t4

import android.app.Activity

/**
 * Back-press handling of the crop screen: runs the given action for the activity.
 */
class BackPressDispatcher(private val activity: Activity) {

    /** Runs onBack unless the activity is already finishing. */
    fun handle(onBack: () -> Unit) {
        if (!activity.isFinishing) {
            onBack()
        }
    }
}
