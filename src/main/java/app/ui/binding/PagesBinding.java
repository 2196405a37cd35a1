/*
 * Binds the page list screen's views with no data. It takes the views ready-made and passes them
 * to PagesToolbarBindingBase. The dirty flag starts at 0, becomes 1 on invalidateAll (which also
 * requests a rebind) and goes back to 0 when executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;

public final class PagesBinding  extends PagesToolbarBindingBase {

    /**
     * Gives slots 1 to 6 by view id, from the toolbar to the page list; slot 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.ivCorrect, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.rvPages, 6);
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

    /**
     * The order is root layout, ivBack, ivCorrect, the page list, then the toolbar; ivBack and
     * ivCorrect share a type, so swapping them would still compile.
     */
    public PagesBinding(Object component, View root, ConstraintLayout rootLayout, ShapeableImageView ivBack,
            ShapeableImageView ivCorrect, RecyclerView rvPages, MaterialToolbar toolbar) {
        super(component, root, rootLayout, ivBack, ivCorrect, rvPages, toolbar);
    }

    /* set to all ones by the mapper before its first invalidateAll */
    public long dirtyFlags;
}
