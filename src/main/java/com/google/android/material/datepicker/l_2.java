package com.google.android.material.datepicker;

import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.utils.InAppUpdateManager;
import gd.NotificationDialog;

/**
 * Click listeners of several screens that R8 merged into one class (with Material's date-picker
 * lambdas, hence the package); kind picks the screen: 4 restarts the app to install a downloaded
 * update, 6 clears the signature pad, 7 goes back from the new-PDF screen, 9 closes the notification
 * dialog.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public l_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                ((InAppUpdateManager) this.owner).appUpdateManager.completeUpdate();
                return;
            case 6:
                ((AddSignatureActivity) this.owner).binding.signaturePad.clear();
                return;
            case 7:
                ((CreateNewPdfActivity) this.owner).onBackPressed();
                return;
            default:
                ((NotificationDialog) this.owner).dismiss();
        }
    }
}
