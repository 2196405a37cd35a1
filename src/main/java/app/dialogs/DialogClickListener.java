/*
 * Dialog button listener that forwards a click to a PdfCallback, with the int given at
 * construction choosing which of its two actions runs; the button identifier passed to onClick is
 * ignored.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.callbacks.PdfCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PdfCallback listener;
    public final int index;

    public DialogClickListener(PdfCallback pdfCallback, int i) {
        this.index = i;
        this.listener = pdfCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 or 2 runs onPrimaryAction; 1 or any other value, such as 5, runs
        // onSecondaryAction. Each branch throws first if the callback is null.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.listener, "$dialogClickListener");
                this.listener.onPrimaryAction();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.listener, "$dialogClickListener");
                this.listener.onSecondaryAction();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.listener, "$dialogClickListener");
                this.listener.onPrimaryAction();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$dialogClickListener");
                this.listener.onSecondaryAction();
                break;
        }
    }
}
