/*
 * Checks the dialog's text field on each confirm click, showing an error when it is empty and
 * otherwise passing the trimmed text to the callback and hiding the keyboard.
 */
package app.dialogs

import android.view.View
import app.listeners.BaseActivity
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import app.dialogs.PinCallback

class PasswordConfirmListener(
    private val owner: PasswordDialogController,
    private val listener: PinCallback
) : View.OnClickListener {

    private val enabled = true

    override fun onClick(v: View) {
        val input = owner.binding.customFolderEt.text.toString()
        val activity = owner.context
        when {
            // The test runs before trimming, so whitespace-only input reaches the callback as an
            // empty string.
            input.isEmpty() -> {
                (activity as BaseActivity).showEditTextError(owner.binding.customFolderEt, activity.getString(R.string.message_password_empty))
            }
            !enabled -> Unit
            input != "" -> {
                listener.onPinSubmit(input.trim().toString())
                AppUtils.hideKeyboard(activity, owner.binding.customFolderEt)
            }
            else -> {
                (activity as BaseActivity).showEditTextError(owner.binding.customFolderEt, activity.getString(R.string.message_check_your_password))
            }
        }
    }
}
