// Minified name for the AlertController.AlertParams fields that app.camera.CallbackDispatcher sets on
// dialogs.MaterialDialogBuilder: the icon and the positive button.
package common;

import android.content.DialogInterface;

public class DialogParams {
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
