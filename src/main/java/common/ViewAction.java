package common;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A safe-click action that closes a dialog (kind 9: the Cancel option of the home sort sheet).
 */
public final class ViewAction implements Function0<Unit> {
    public final int kind;
    public final Dialog dialog;

    public ViewAction(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
