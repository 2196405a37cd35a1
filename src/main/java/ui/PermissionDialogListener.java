package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.camera.Listener;

/**
 * The buttons of the permission dialogs, chosen by kind: 0 asks for the permissions again after
 * the rationale, 1 opens the app's system settings page, and 2 closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Listener listener;

    public PermissionDialogListener(int kind, Listener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                listener.requestAgain();
                break;
            case 1:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", listener.activity.getPackageName(), null));
                listener.activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
