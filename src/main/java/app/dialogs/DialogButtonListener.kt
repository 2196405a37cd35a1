/*
 * Handles a dialog's button clicks, with kind choosing the action: 0 cancels the password dialog,
 * notifies the callback and hides the keyboard; 1 submits the field's text; any other value
 * cancels the PIN dialog and notifies the callback.
 */
package app.dialogs

import android.view.View
import android.widget.EditText
import app.listeners.BaseActivity
import app.utils.AppUtils
import com.ralvalin.quick_scan.R
import app.dialogs.PinCallback

class DialogButtonListener(
    private val owner: PasswordDialogController,
    private val listener: PinCallback,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.passwordDialog.cancel()
                listener.onCancel()
                val editText: EditText = owner.binding.customFolderEt
                AppUtils.hideKeyboard(owner.context, editText)
            }

            1 -> {
                // Emptiness is tested on the untrimmed text, so whitespace-only input is submitted
                // as an empty string after trimming.
                if (owner.binding.customFolderEt.text.toString().isEmpty()) {
                    val activity = owner.context as BaseActivity
                    activity.showEditTextError(owner.binding.customFolderEt, owner.context.getString(R.string.folder_name_required))
                } else {
                    listener.onPinSubmit(owner.binding.customFolderEt.text.toString().trim().toString())
                }
            }

            else -> {
                owner.pinDialog.cancel()
                listener.onCancel()
            }
        }
    }
}
