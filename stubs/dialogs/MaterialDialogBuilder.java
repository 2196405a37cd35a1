// Minified name for Material's MaterialAlertDialogBuilder as app.camera.CallbackDispatcher's permission
// result uses it: the code fills the builder's AlertParams (not public) as params, so create() hands the
// icon and the positive button on to the public setters first.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.DialogParams;

public class MaterialDialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params = new DialogParams();

    public MaterialDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        DialogParams dialogParams = (DialogParams) params;
        if (dialogParams.iconId != 0) {
            setIcon(dialogParams.iconId);
        }
        if (dialogParams.positiveText != null) {
            setPositiveButton(dialogParams.positiveText, dialogParams.positiveListener);
        }
        return super.create();
    }
}
