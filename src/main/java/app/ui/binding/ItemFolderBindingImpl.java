/*
 * Concrete folder item binding. It maps the item layout into three slots, gives the name text to
 * ItemFolderBinding, clears the root layout's tag and tags the root with itself. With no binding
 * expressions, invalidateAll sets the dirty flags and executeBindings clears them without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class ItemFolderBindingImpl extends ItemFolderBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Begins at -1 and is set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public ItemFolderBindingImpl(@NonNull View _root) {
        // Uses three slots: 0 is the root ConstraintLayout, 1 is iv_folder, and 2 is tv_item,
        // which becomes itemNameText.
        this(_root, mapBindings(_root, 3, null, sViewIds));
    }

    private ItemFolderBindingImpl(View _root, Object[] bindings) {
        super( null,  _root , (MaterialTextView) bindings[2]);
        ShapeableImageView folderIcon = (ShapeableImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag( null);
        (_root ).setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
         sViewIds.put(R.id.iv_folder, 1);
         sViewIds.put(R.id.tv_item, 2); }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
}

@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}
}
