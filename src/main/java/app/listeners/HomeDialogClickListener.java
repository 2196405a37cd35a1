/*
 * Click listener for a HomeActivity dialog. Its onClick only reads a static field and takes no
 * other action for any button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = HomeActivity.DEFAULT_MODE;
    }
}
