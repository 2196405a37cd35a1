package extensions

import android.content.Context
import android.view.View
import ext.CommonExtensions

/**
 * The app's safe click as an extension: repeated taps in quick succession run the action once.
 */
fun View.setSafeClickListener(context: Context, action: () -> Unit) {
    CommonExtensions.setSafeClickListener(this, context) { action() }
}
