/*
 * Inflates the custom folder dialog layout without a parent and wraps its root and five child
 * views. Each view is exposed under two field names, so callers using either set of names share
 * the same objects. inflate looks up each child by id in a fixed order and returns the binding
 * only when all five are found; otherwise it throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class CustomFolderDialogBinding {
    public final LinearLayout rootView;
    public final EditText customFolderInput;
    public final MaterialTextView cancelLabel;
    public final MaterialTextView okLabel;
    public final MaterialTextView titleLabel;
    public final MaterialTextView subtitleLabel;

    public CustomFolderDialogBinding(LinearLayout rootView, EditText customFolderInput,
            MaterialTextView cancelLabel, MaterialTextView okLabel,
            MaterialTextView titleLabel, MaterialTextView subtitleLabel) {
        this.rootView = rootView;
        this.customFolderInput = customFolderInput;
        this.cancelLabel = cancelLabel;
        this.okLabel = okLabel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        // Pairs: customFolderEt is customFolderInput, titleText is titleLabel, actionText is
        // subtitleLabel, root is rootView, btnCancel is cancelLabel and btnConfirm is okLabel.
        this.customFolderEt = customFolderInput;
        this.titleText = titleLabel;
        this.actionText = subtitleLabel;
        this.root = rootView;
        this.btnCancel = cancelLabel;
        this.btnConfirm = okLabel;
    }

    /**
     * The same views under the names the folder, password and PIN dialogs read.
     */
    public final EditText customFolderEt;
    public final MaterialTextView titleText;
    public final MaterialTextView actionText;
    public final LinearLayout root;
    public final MaterialTextView btnCancel;
    public final MaterialTextView btnConfirm;

    public static CustomFolderDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is not attached
        // to any view yet.
        View inflate = layoutInflater.inflate(R.layout.custom_folder_dialog, null, false);
        // id is updated before each lookup, so when the chain stops it still holds the id that was
        // not found.
        int id = R.id.custom_folder_et;
        // Each lookup result is cast straight to its view type; a view of a different type under
        // that id would throw ClassCastException.
        EditText editText = (EditText) e7.y_2.m(inflate, id);
        if (editText != null) {
            id = R.id.dialog_Cancel_tv;
            MaterialTextView materialTextView = (MaterialTextView) e7.y_2.m(inflate, id);
            if (materialTextView != null) {
                id = R.id.dialog_ok_tv;
                MaterialTextView materialTextView2 = (MaterialTextView) e7.y_2.m(inflate, id);
                if (materialTextView2 != null) {
                    id = R.id.main_title;
                    MaterialTextView materialTextView3 = (MaterialTextView) e7.y_2.m(inflate, id);
                    if (materialTextView3 != null) {
                        id = R.id.sub_title;
                        MaterialTextView materialTextView4 = (MaterialTextView) e7.y_2.m(inflate, id);
                        if (materialTextView4 != null) {
                            // The inflated root is cast to LinearLayout, so the layout's top
                            // element must be one.
                            return new CustomFolderDialogBinding((LinearLayout) inflate, editText, materialTextView,
                                    materialTextView2, materialTextView3, materialTextView4);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, if dialog_ok_tv were absent, the
        // message would end with that resource's name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
