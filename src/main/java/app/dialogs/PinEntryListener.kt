/*
 * Runs the PIN dialog's submit button as a two-step entry, and the input must be exactly 4
 * characters long. When skipValidation or trimInput is set, the input goes straight to the
 * callback. Otherwise the first click stores the input in the controller's password and switches
 * the dialog to a confirmation prompt. The second click submits only when its input matches that
 * stored value, so the controller's password field carries state between clicks.
 */
package app.dialogs

import android.view.View
import app.listeners.BaseActivity
import com.ralvalin.quick_scan.R
import app.dialogs.PinCallback

class PinEntryListener(
    private val owner: PasswordDialogController,
    private val skipValidation: Boolean,
    private val listener: PinCallback,
    private val trimInput: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val input = owner.binding.customFolderEt.text.toString()
        val activity = owner.context
        when {
            // Only length is checked, so any 4 characters pass, not just digits.
            input.isEmpty() || input.length != 4 -> {
                (activity as BaseActivity).showEditTextError(owner.binding.customFolderEt, activity.getString(R.string.pin_should_4_digit))
            }
            // skipValidation is tested before trimInput, and both bypass the confirmation step.
            skipValidation -> listener.onPinSubmit(input)
            trimInput -> listener.onPinSubmit(input.trim().toString())
            owner.password.isEmpty() -> {
                // First entry: remember it and ask for confirmation
                owner.password = input
                owner.binding.titleText.text = activity.getString(R.string.confirm_pin_code)
                owner.binding.actionText.text = activity.getString(R.string.confirm_pin)
                // Clearing the field means the next click is read as the confirmation entry.
                owner.binding.customFolderEt.setText("")
                owner.binding.customFolderEt.hint = activity.getString(R.string.confirm_pin)
            }
            owner.password != input -> {
                (activity as BaseActivity).showEditTextError(owner.binding.customFolderEt, activity.getString(R.string.confirm_pin_not_match))
            }
            else -> listener.onPinSubmit(owner.password.trim().toString())
        }
    }
}
