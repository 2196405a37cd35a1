package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import com.ralvalin.quick_scan.R;

/**
 * Binding with no expressions for activity_rearrange_page. The views come through the constructor, and
 * executeBindings only clears the dirty flags.
 */
public final class RearrangePageBinding extends app.ui.binding.PagesToolbarBindingBase {

    /**
     * Maps each view id to its slot in the binding array; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set to all ones by the mapper before its first invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.ivCorrect, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.rvPages, 6);
    }

    public RearrangePageBinding(Object component, View root, ConstraintLayout rootLayout, ShapeableImageView ivBack, ShapeableImageView ivCorrect, RecyclerView rvPages, MaterialToolbar toolbar) {
        super(component, root, rootLayout, ivBack, ivCorrect, rvPages, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
