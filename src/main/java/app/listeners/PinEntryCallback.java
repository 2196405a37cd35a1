/*
 * Checks the PIN typed into the password dialog and applies it to HomeActivity's selected file.
 * The checks run in this order: null or empty input, length over 4, no selected file, and for a
 * file whose lock value is 1, a typed PIN that differs from the stored password. Each failed check
 * shows its own error snackbar and leaves the dialog open. When every check passes, the dialog is
 * dismissed and UpdatePinCoroutine is started in the view model's scope. Cancelling and index
 * changes are ignored.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.dialogs.PasswordDialogController;
import app.viewmodel.tasks.UpdatePinCoroutine;
import app.dialogs.PinCallback;
import app.mlkit.logging.d6_2;

public final class PinEntryCallback implements PinCallback {

    public final HomeActivity activity;
    /**
     * The dialog controller is used both to dismiss the PIN dialog and to show its error
     * snackbars.
     */
    public final PasswordDialogController dialog;


    public PinEntryCallback(HomeActivity activity, PasswordDialogController dialogController) {
        this.activity = activity;
        this.dialog = dialogController;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPinSubmit(String pinCode) {
        PasswordDialogController dialogController = this.dialog;
        HomeActivity activity = this.activity;
        // An empty string is turned into null here, so empty and null input both give the
        // pin_required message.
        if (pinCode != null) {
            CharSequence charSequence = pinCode;
            if (charSequence.length() > 0) {
                // do nothing
            } else {
                charSequence = null;
            }
            if (charSequence != null) {
                // Only the upper bound is checked and the characters are not, so "12" or "ab"
                // passes while "12345" is rejected.
                if (pinCode.length() <= 4) {
                    FileModel fileModel = activity.selectedFileModel;
                    if (fileModel != null) {
                        // For a file with lock value 1, the typed PIN must equal the stored
                        // password. On a match, UpdatePinCoroutine gets a null PIN and 0.
                        if (fileModel.isPasscodeLock() == 1) {
                            if (Intrinsics.areEqual(pinCode, fileModel.getPassword())) {
                                // The dialog closes before the coroutine is launched, so a slow
                                // update never keeps it on screen.
                                dialogController.pinDialog.dismiss();
                                HomeViewModel viewModel = activity.getViewModel();
                                FileModel fileModel2 = activity.selectedFileModel;
                                j7.l5_2.f0(d6_2.h(viewModel), te.k0_2.b, 0, new UpdatePinCoroutine(fileModel2, viewModel, null, 0, null), 2);
                                return;
                            }
                            String string = activity.getString(R.string.enter_valid_pin);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            PasswordDialogController.showErrorSnackbar(dialogController, activity, string);
                            return;
                        }
                        // For any other lock value no comparison is made, and the typed PIN is
                        // passed on together with 1.
                        dialogController.pinDialog.dismiss();
                        HomeViewModel viewModel2 = activity.getViewModel();
                        FileModel fileModel3 = activity.selectedFileModel;
                        j7.l5_2.f0(d6_2.h(viewModel2), te.k0_2.b, 0, new UpdatePinCoroutine(fileModel3, viewModel2, pinCode, 1, null), 2);
                        return;
                    }
                    // This point is reached only when selectedFileModel is null.
                    String string2 = activity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    PasswordDialogController.showErrorSnackbar(dialogController, activity, string2);
                } else {
                    String string3 = activity.getString(R.string.pin_should_4_digit);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    PasswordDialogController.showErrorSnackbar(dialogController, activity, string3);
                }
            } else {
                String string4 = activity.getString(R.string.pin_required);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                PasswordDialogController.showErrorSnackbar(dialogController, activity, string4);
            }
        } else {
            String string5 = activity.getString(R.string.pin_required);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            PasswordDialogController.showErrorSnackbar(dialogController, activity, string5);
        }
    }

    @Override
    public final void onIndexChanged(int snackbarIndex) {
    }

}
