/*
 * Binds the intro pager screen's views with no data. It takes the views ready-made and passes them
 * to MainPagerContentBinding. invalidateAll sets the dirty flag to 1 and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class IntroBinding  extends MainPagerContentBinding {

    /**
     * Gives slots 1 to 8 by view id for the intro layout; slot 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, so no rebind is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSkip, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.intro_vp, 4);
        sViewsWithIds.put(R.id.clBottom, 5);
        sViewsWithIds.put(R.id.viewPagerIndicatorIconsLayout, 6);
        sViewsWithIds.put(R.id.ivNext, 7);
        sViewsWithIds.put(R.id.ivHome, 8);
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
     * ivNext and ivBack are both FloatingActionButton and ivNext comes first, so the two must not
     * be swapped; ivHome is a ShapeableImageView.
     */
    public IntroBinding(Object component, View root, ConstraintLayout rootLayout, ConstraintLayout clBottom, ViewPager introVp,
            ShapeableImageView ivHome, FloatingActionButton ivNext, FloatingActionButton ivBack, MaterialTextView tvSkip,
            LinearLayout indicatorLayout) {
        super(component, root, rootLayout, clBottom, introVp, ivHome, ivNext, ivBack, tvSkip, indicatorLayout);
    }

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();

    /* set to all ones by the mapper before its first invalidateAll */
    public long dirtyFlags;
}
