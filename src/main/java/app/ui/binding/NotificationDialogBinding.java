/*
 * Binds a notification dialog layout. The public constructor maps the views under a root into an
 * array, using the slot indices in sViewsWithIds. The private constructor takes the button and two
 * texts from that array for the base class, tags the root with this binding and marks everything
 * dirty. The dirty flag only records whether a rebind is pending, since no data is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import databinding.HomeBinding;

public final class NotificationDialogBinding extends FooterBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.cvContainer, 1);
    sViewsWithIds.put(R.id.ivNotification, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDescription, 4);
    sViewsWithIds.put(R.id.btnOkay, 5);
  }

  public NotificationDialogBinding(View root) {
    // Six slots: index 0 is read as the RelativeLayout whose tag is cleared, and indices 1 to 5
    // are the listed ids.
    this(root, HomeBinding.mapBindings(root, 6, null, sViewsWithIds));
  }

  private NotificationDialogBinding(View root, Object[] bindings) {
    // By the table, slot 5 is the okay button, 4 the description and 3 the title.
    super(null, root, (MaterialButton) bindings[5], (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[3]);
    MaterialCardView cvContainer = (MaterialCardView) bindings[1];
    ShapeableImageView ivNotification = (ShapeableImageView) bindings[2];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Storing this binding under the dataBinding tag lets later lookups on the root find it.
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
