package databinding;

import android.view.View;

/**
 * Binding of a bottom dialog's content: dialogView is its root. Only InsetsListener's fallback
 * branch reads it, and no caller builds that branch.
 */
public class BottomDialogBinding {
    public View dialogView;
}
