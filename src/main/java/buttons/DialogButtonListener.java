package buttons;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button of the new-document editor's bottom sheets. Kind 1 is the share sheet's
 * cancel button, which closes the sheet; every kind closes its dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(Object owner, int kind, Dialog dialog) {
        this.owner = owner;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
