/*
 * Holds the views of a folder list layout and tracks whether a binding pass is pending. The
 * constructor takes the views from the inflated tree by slot and hands the list and the
 * empty-state text to RecyclerHeaderBinding. dirtyFlags is set by invalidateAll and cleared by
 * executeBindings under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class FolderListBinding extends RecyclerHeaderBinding {
    /**
     * Maps view ids to slots 1–4 of the bindings array. The constructor casts each slot by its
     * index, so a slot number here must match the cast used for it.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvFolderTitle, 1);
        viewIdMap.put(R.id.view, 2);
        viewIdMap.put(R.id.tvNoFolderFound, 3);
        viewIdMap.put(R.id.rvFolderList, 4);
    }

    public FolderListBinding(View root) {
        // The array has 5 slots. Slots 1–4 come from viewIdMap, and slot 0 is read below as the
        // layout root.
        this(root, mapBindings(root, 5, null, viewIdMap));
    }

    private FolderListBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[4], (MaterialTextView) bindings[3]);

        // invalidateAll at the end of the constructor replaces this -1 with 0x1.
        this.dirtyFlags = -1L;

        ConstraintLayout view = (ConstraintLayout) bindings[0];
        view.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
