/*
 * Dismiss listener that hides the soft keyboard from the owning controller's customFolderInput
 * field and then clears that field's focus. PasswordDialogController attaches it with index 0 to
 * the password dialog and 2 to the PIN dialog, and every index runs the same steps, so the value
 * does not change the outcome. It is the counterpart of FolderDialogShowListener, which shows the
 * keyboard and requests focus when a dialog appears.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class FolderDialogDismissListener
        implements android.content.DialogInterface.OnDismissListener {

    public final int index;
    public final PasswordDialogController owner;

    public FolderDialogDismissListener(PasswordDialogController passwordDialogController, int i) {
        this.index = i;
        this.owner = passwordDialogController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The binding is fetched from the owner at dismiss time, so the field acted on is whatever
        // view that shared binding holds then.
        switch (this.index) {
            case 0:
                // A null owner or a null input field throws here before any keyboard call is made.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText, "customFolderEt");
                AppUtils.hideKeyboard(this.owner.context, editText);
                this.owner.getBinding().customFolderInput.clearFocus();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText2 = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText2, "customFolderEt");
                AppUtils.hideKeyboard(this.owner.context, editText2);
                this.owner.getBinding().customFolderInput.clearFocus();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText3 = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText3, "customFolderEt");
                AppUtils.hideKeyboard(this.owner.context, editText3);
                this.owner.getBinding().customFolderInput.clearFocus();
                break;
        }
    }
}
