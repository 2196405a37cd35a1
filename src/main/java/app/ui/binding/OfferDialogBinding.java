/*
 * Holds the views of an offer dialog layout: close icon, logo, title, description, offer text,
 * name and email inputs, offer code, note and a thanks button. The constructor takes them from the
 * inflated tree by slot and hands them to SecurePinDialogBinding. The layout binds no values, so
 * the only state is dirtyFlags. invalidateAll sets it and requests a pass, and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class OfferDialogBinding extends SecurePinDialogBinding {
    /**
     * Maps view ids to slots 1–16 of the bindings array. The constructor casts by index, so a
     * renumbered slot must change here and in the casts together.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cvContainer, 1);
        viewIdMap.put(R.id.guideStart, 2);
        viewIdMap.put(R.id.guideEnd, 3);
        viewIdMap.put(R.id.ivClose, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.tvDescription, 6);
        viewIdMap.put(R.id.tvOffer, 7);
        viewIdMap.put(R.id.tilName, 8);
        viewIdMap.put(R.id.edName, 9);
        viewIdMap.put(R.id.tilEmail, 10);
        viewIdMap.put(R.id.edEmail, 11);
        viewIdMap.put(R.id.btnThanks, 12);
        viewIdMap.put(R.id.tvOfferCode, 13);
        viewIdMap.put(R.id.tvNote, 14);
        viewIdMap.put(R.id.cvLogo, 15);
        viewIdMap.put(R.id.ivLogo, 16);
    }

    public OfferDialogBinding(View root) {
        // The array has 17 slots: 16 from viewIdMap plus slot 0, which is read below as the root
        // RelativeLayout.
        this(root, mapBindings(root, 17, null, viewIdMap));
    }

    private OfferDialogBinding(View root, Object[] bindings) {
        // The arguments follow SecurePinDialogBinding's parameter order, not slot order. For
        // example, btnThanks at slot 12 comes first and tvTitle at slot 5 comes last.
        super(null, root, (MaterialButton) bindings[12], (MaterialCardView) bindings[1],
                (TextInputEditText) bindings[11], (TextInputEditText) bindings[9], (ShapeableImageView) bindings[4],
                (ShapeableImageView) bindings[16], (TextInputLayout) bindings[10], (TextInputLayout) bindings[8],
                (MaterialTextView) bindings[6], (MaterialTextView) bindings[14], (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[13], (MaterialTextView) bindings[5]);

        // invalidateAll at the end of the constructor replaces this -1 with 0x1.
        this.dirtyFlags = -1L;

        RelativeLayout view = (RelativeLayout) bindings[0];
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
        // Nothing on this binding is observed, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written here. Clearing the flags under the lock is what makes
        // hasPendingBindings return false after a pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
