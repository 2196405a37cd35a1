/*
 * Binds one document card's views with no data expressions: invalidateAll sets the dirty flag to 1
 * and requests a rebind, and executeBindings clears it. Its constructor takes the views ready-made
 * rather than mapping a view tree. It passes them to DocumentCardBindingBase, which also exposes
 * some of them under the file adapter's names.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class DocumentCardBinding  extends DocumentCardBindingBase {

    /**
     * Lists slots 1 to 9 by view id for whatever maps this layout; slot 0 is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* the same ids under the name the mapper reads */
    public static final SparseIntArray viewsWithIds = sViewsWithIds;

    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings returns false until
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cardRoot, 1);
        sViewsWithIds.put(R.id.ivSelected, 2);
        sViewsWithIds.put(R.id.cvDocumentPreview, 3);
        sViewsWithIds.put(R.id.ivPreview, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.tvDocumentTitle, 6);
        sViewsWithIds.put(R.id.tvPageCount, 7);
        sViewsWithIds.put(R.id.ivLocked, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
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
            // Reads mDirtyFlags only; the dirtyFlags field declared below is not consulted by any
            // method here.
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
     * Parameter order differs from the id order: ivLocked comes before ivPreview and ivMore, so
     * callers must follow the signature and not the layout.
     */
    public DocumentCardBinding(Object component, View root, MaterialCardView cardRoot, ConstraintLayout previewLayout,
            ShapeableImageView ivSelected, ShapeableImageView ivLocked, ShapeableImageView ivPreview,
            ShapeableImageView ivMore, MaterialTextView tvDocumentTitle, MaterialTextView tvPageCount) {
        super(component, root, cardRoot, previewLayout, ivSelected, ivLocked, ivPreview, ivMore, tvDocumentTitle, tvPageCount);
    }

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();

    /* set to all ones by the mapper before its first invalidateAll */
    public long dirtyFlags;
}
