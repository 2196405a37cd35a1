package app.listeners;

import app.dialogs.PasswordDialogController;
import app.dialogs.PinCallback;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

/**
 * Checks the entered PIN against the expected one. On a match mode 0 continues with
 * {@code openFolder}, any other mode with {@code openViewPdf}.
 */
public final class PinDialogCallback implements PinCallback {
    public final HomeActivity activity;
    public final FileModel file;
    public final PasswordDialogController dialog;
    public final String pin;
    public final int mode;

    public PinDialogCallback(String pin, PasswordDialogController dialog, HomeActivity activity, FileModel file, int mode) {
        this.pin = pin;
        this.dialog = dialog;
        this.activity = activity;
        this.file = file;
        this.mode = mode;
    }

    /**
     * Mode 0 opens the file as a folder and every other mode opens it in the PDF viewer. Either
     * way, Intrinsics.areEqual must accept the pin and input before the dialog closes. If it does not, the
     * dialog stays open with an error snackbar so the user can try again.
     */
    @Override
    public void onPinSubmit(String input) {
        switch (mode) {
            case 0:
                if (Intrinsics.areEqual(pin, input)) {
                    dialog.pinDialog.dismiss();
                    activity.openFolder(file);
                } else {
                    PasswordDialogController.showErrorSnackbar(
                            dialog, activity, activity.getResources().getString(R.string.enter_valid_pin));
                }
                break;
            default:
                if (Intrinsics.areEqual(pin, input)) {
                    dialog.pinDialog.dismiss();
                    activity.openViewPdf(file);
                } else {
                    PasswordDialogController.showErrorSnackbar(
                            dialog, activity, activity.getResources().getString(R.string.enter_valid_pin));
                }
                break;
        }
    }

    /**
     * Cancelling takes no action in this callback.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onIndexChanged(int tabIndex) {
        // Not used in this context
    }
}
