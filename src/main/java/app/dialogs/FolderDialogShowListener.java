/*
 * Show listener that raises the soft keyboard for the owning controller's customFolderInput field
 * and then requests focus on it, so the user can type as soon as a dialog appears.
 * PasswordDialogController attaches it with index 0 to the password dialog and 2 to the PIN
 * dialog; every index runs the same steps, so the value does not change the outcome.
 * FolderDialogDismissListener undoes both steps on dismiss.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class FolderDialogShowListener
        implements android.content.DialogInterface.OnShowListener {

    public final int index;
    public final PasswordDialogController owner;

    public FolderDialogShowListener(PasswordDialogController passwordDialogController, int i) {
        this.index = i;
        this.owner = passwordDialogController;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The binding is read from the owner at show time, so both dialogs act on the one field
        // their shared binding holds.
        switch (this.index) {
            case 0:
                // A null owner or a null input field throws here before the keyboard is shown.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText, "customFolderEt");
                AppUtils.showKeyboard(this.owner.context, editText);
                this.owner.getBinding().customFolderInput.requestFocus();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText2 = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText2, "customFolderEt");
                AppUtils.showKeyboard(this.owner.context, editText2);
                this.owner.getBinding().customFolderInput.requestFocus();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                EditText editText3 = this.owner.getBinding().customFolderInput;
                Intrinsics.checkNotNullExpressionValue(editText3, "customFolderEt");
                AppUtils.showKeyboard(this.owner.context, editText3);
                this.owner.getBinding().customFolderInput.requestFocus();
                break;
        }
    }
}
