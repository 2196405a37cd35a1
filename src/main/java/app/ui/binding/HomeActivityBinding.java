/*
 * Concrete binding for the home layout. A static table maps each view id in the layout to a slot
 * index, and the constructor hands views that are already found to the base class. One dirty-flag
 * word tracks whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock. No
 * variables are bound, so field changes are never reported and executeBindings sets no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;

public final class HomeActivityBinding extends HomeContentBinding {
  /**
   * Maps view id to slot index. The slots run from 1 to 28 in layout order, and no id here maps to
   * 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /* the same ids under the name the mapper reads */
  public static final SparseIntArray viewIdMap = sViewsWithIds;

  /**
   * Zero means nothing is pending; any non-zero value makes hasPendingBindings return true.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.clBottom, 2);
    sViewsWithIds.put(R.id.ivIndicator, 3);
    sViewsWithIds.put(R.id.cvAddDoc, 4);
    sViewsWithIds.put(R.id.ivAdd, 5);
    sViewsWithIds.put(R.id.tvAdd, 6);
    sViewsWithIds.put(R.id.guideline1, 7);
    sViewsWithIds.put(R.id.cvArrange, 8);
    sViewsWithIds.put(R.id.ivArrange, 9);
    sViewsWithIds.put(R.id.tvArrange, 10);
    sViewsWithIds.put(R.id.guideline2, 11);
    sViewsWithIds.put(R.id.cvOcr, 12);
    sViewsWithIds.put(R.id.ivOcr, 13);
    sViewsWithIds.put(R.id.tvOcr, 14);
    sViewsWithIds.put(R.id.guideline3, 15);
    sViewsWithIds.put(R.id.cvEdit, 16);
    sViewsWithIds.put(R.id.ivEdit, 17);
    sViewsWithIds.put(R.id.tvEdit, 18);
    sViewsWithIds.put(R.id.guideline4, 19);
    sViewsWithIds.put(R.id.cvShare, 20);
    sViewsWithIds.put(R.id.ivShare, 21);
    sViewsWithIds.put(R.id.tvShare, 22);
    sViewsWithIds.put(R.id.clOcrContainer, 23);
    sViewsWithIds.put(R.id.pbOcrLoading, 24);
    sViewsWithIds.put(R.id.btnExitOcrMenuAlt, 25);
    sViewsWithIds.put(R.id.ivOcrCardTopDecoration, 26);
    sViewsWithIds.put(R.id.cvOcrContainer, 27);
    sViewsWithIds.put(R.id.tvOcrMainText, 28);
  }

  public HomeActivityBinding(Object bindingComponent, View root,
      ImageView indicatorImage, ConstraintLayout bottomLayout,
      ConstraintLayout ocrContainerLayout, ConstraintLayout ocrLayout,
      MaterialCardView cvAddDoc, MaterialCardView cvArrange,
      MaterialCardView cvEdit, MaterialCardView cvOcr,
      MaterialCardView cvOcrContainer, ShapeableImageView cvOcrTopDecoration,
      ShapeableImageView ivOcr, ProgressBar progressBar,
      MaterialTextView tvOcrMainText, QuickScanViewPager viewPager) {
    super(bindingComponent, root, indicatorImage, bottomLayout, ocrContainerLayout, ocrLayout, cvAddDoc, cvArrange, cvEdit, cvOcr, cvOcrContainer, cvOcrTopDecoration, ivOcr, progressBar, tvOcrMainText, viewPager);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets the single bit 0x1 instead of adding to the old value, so repeated calls leave the
        // same state.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the rebind request does not run while this object's
    // monitor is held.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No observable field is bound in this layout, so every change report is ignored and false is
    // returned.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flags; there is no view work to do, so a rebind simply marks the binding
    // clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /* set to all ones by the mapper before its first invalidateAll */
  public long dirtyFlags;

  /* the root view, whose layout tag the mapper clears */
  public final android.view.View rootLayout = getRoot();
}
