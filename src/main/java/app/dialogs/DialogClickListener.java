package app.dialogs;

import android.content.DialogInterface;

import app.callbacks.PdfCallback;

import com.google.android.gms.internal.play_billing.u2_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PdfCallback listener;
    public final int index;

    public DialogClickListener(PdfCallback pdfCallback, int i) {
        this.index = i;
        this.listener = pdfCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Indices 0 and 2 fire the primary action; 1 and any other value fire the secondary one.
        // The which argument is ignored.
        switch (this.index) {
            case 0:
                u2_2.h(this.listener, "$dialogClickListener");
                this.listener.onPrimaryAction();
                break;
            case 1:
                u2_2.h(this.listener, "$dialogClickListener");
                this.listener.onSecondaryAction();
                break;
            case 2:
                u2_2.h(this.listener, "$dialogClickListener");
                this.listener.onPrimaryAction();
                break;
            default:
                u2_2.h(this.listener, "$dialogClickListener");
                this.listener.onSecondaryAction();
                break;
        }
    }
}
