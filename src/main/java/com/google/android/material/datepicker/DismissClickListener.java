package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

import app.dialogs.PasswordDialogController;

/**
 * Close buttons that R8 merged into one click-listener class (with Material's date-picker lambdas,
 * hence the package); kind picks the owner: 5 closes the custom-folder dialog of a
 * PasswordDialogController, 8 closes the dialog itself.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DismissClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 5) {
            ((PasswordDialogController) this.owner).customFolderDialog.dismiss();
        } else {
            ((Dialog) this.owner).dismiss();
        }
    }
}
