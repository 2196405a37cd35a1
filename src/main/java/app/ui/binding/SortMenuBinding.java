/*
 * Concrete binding for the sort menu. The public constructor maps the views under a root into
 * eight slots, and the private one passes the four texts to the base class, tags the root with
 * this binding and calls invalidateAll. The flag word only records whether a rebind is pending,
 * since no data is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import databinding.HomeBinding;

public final class SortMenuBinding extends OcrMenuContentBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * replaces the value with 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.clSortTypes, 1);
    sViewsWithIds.put(R.id.tvSortByName, 2);
    sViewsWithIds.put(R.id.divSortByName, 3);
    sViewsWithIds.put(R.id.tvSortByDate, 4);
    sViewsWithIds.put(R.id.divSortByDate, 5);
    sViewsWithIds.put(R.id.tvSortBySize, 6);
    sViewsWithIds.put(R.id.tvCancel, 7);
  }

  public SortMenuBinding(View root) {
    this(root, HomeBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private SortMenuBinding(View root, Object[] bindings) {
    // Slot 7 is cancel, 4 is sort by date, 2 is sort by name and 6 is sort by size; the container
    // in slot 1 and the dividers in slots 3 and 5 are read but not kept.
    super(null, root, (MaterialTextView) bindings[7], (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[2], (MaterialTextView) bindings[6]);
    ConstraintLayout clSortTypes = (ConstraintLayout) bindings[1];
    View divSortByDate = (View) bindings[5];
    View divSortByName = (View) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
