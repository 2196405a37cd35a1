/*
 * Binds the support dialog layout. The constructor maps the tree into seven slots, passes the two
 * buttons and the text field to RenameDialogContentBinding, clears the root's tag, registers
 * itself on the root and calls invalidateAll. No data is bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class SupportDialogBinding  extends RenameDialogContentBinding {

    /**
     * Gives slots 1 to 6 by view id; slot 0 is not listed and is cast to the RelativeLayout root
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits set until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tilSupport, 2);
        sViewsWithIds.put(R.id.etSupport, 3);
        sViewsWithIds.put(R.id.div1, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
    }

    public SupportDialogBinding(View root) {
        // Seven slots cover indices 0 to 6, the largest index in the map being 6.
        this(root, mapBindings(root, 7, null, sViewsWithIds));
    }

    private SupportDialogBinding(View root, Object[] bindings) {
        // Passes cancel (slot 6) before submit (slot 5), then the edit text in slot 3; both
        // buttons are MaterialButton, so swapping them would still compile.
        super(null, root, (MaterialButton) bindings[6], (MaterialButton) bindings[5], (TextInputEditText) bindings[3]);
        MaterialDivider div1 = (MaterialDivider) bindings[4];
        TextInputLayout tilsupport = (TextInputLayout) bindings[2];
        MaterialTextView tvtitle = (MaterialTextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
