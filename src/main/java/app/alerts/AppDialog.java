package app.alerts;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralvalin.quick_scan.R;

import app.callbacks.PdfCallback;
import app.dialogs.DialogClickListener;

/**
 * The screens' two-button confirmation dialog: a delete question, or leaving a screen whose work
 * is not saved. The callback hears which button was pressed (DialogClickListener 0 confirms,
 * 1 declines).
 */
public final class AppDialog {
    public final Activity activity;
    public AlertDialog dialog;

    public AppDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the message with Okay and Cancel; the callback runs after the dialog closes.
     */
    public final void showConfirmation(String message, PdfCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.label_okay, new DialogClickListener(callback, 0));
        builder.setNegativeButton(R.string.label_cancel, new DialogClickListener(callback, 1));
        dialog = builder.show();
    }

    /**
     * Asks before leaving a screen: Okay runs the callback's leave action, Cancel stays.
     */
    public static void showExitDialog(AppDialog appDialog, PdfCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(appDialog.activity, R.style.MaterialAlertDialog);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.app_logo);
        builder.setMessage(R.string.exit_without_saving);
        builder.setPositiveButton(R.string.label_okay, new DialogClickListener(callback, 2));
        builder.setNegativeButton(R.string.label_cancel, new DialogClickListener(callback, 3));
        appDialog.dialog = builder.show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
