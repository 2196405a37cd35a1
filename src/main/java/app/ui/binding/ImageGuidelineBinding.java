/*
 * Binds a layout whose only mapped views are a root ConstraintLayout and a middle guideline, with
 * no observed fields and no bound values. The constructor maps two slots, clears the root's tag,
 * registers itself on the root and calls invalidateAll. The rebind methods then only set and clear
 * one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvalin.quick_scan.R;

public final class ImageGuidelineBinding
extends GuidelineBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.guideMiddle, 1);
    }

    public ImageGuidelineBinding(View root) {
        // Two slots: 0 for the root and 1 for guideMiddle.
        this(root, ImageGuidelineBinding.mapBindings(root, 2, null, viewsWithIds));
    }

    private ImageGuidelineBinding(View root, Object[] objects) {
        // No local fields and no binding component.
        super(0, root, null);
        Guideline guideMiddle = (Guideline)objects[1];
        ((ConstraintLayout)objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
