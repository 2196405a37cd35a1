/*
 * Binds the document list item layout, which has no bound values. viewIdLookup maps its nine child
 * ids to slots 1 to 9, and the constructor passes the resolved views up unchanged. The dirty-flag
 * methods only track whether a pass is pending: h() sets a single bit, c() clears it, f() reports
 * it and k() declines all field changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DocumentItemBinding2 extends PageCountCardBinding {

    public static final SparseIntArray viewIdLookup;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdLookup = sparseIntArray;
        sparseIntArray.put(com.ralvalin.quick_scan.R.id.ivStartIndicator, 1);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.cvThumbnailDoc, 2);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.iv_thumbnail_doc, 3);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvFileName, 4);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvFileSize, 5);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvSaveToGallery, 6);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvShare, 7);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.vSeparator1, 8);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvDeleteFile, 9);
    }

    public DocumentItemBinding2(Object component, View view, ConstraintLayout constraintLayout,
            ShapeableImageView shapeableImageView, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        super(component, view, constraintLayout, shapeableImageView, materialTextView, materialTextView2,
                materialTextView3, materialTextView4, materialTextView5);
    }

    @Override
    public final void c() {
        // Nothing is bound, so a pass only clears the pending flag set by h().
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 1 marks a pass as pending, so f() reports true until c() runs.
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int i2, Object obj) {
        // No observed fields, so every change report is declined.
        return false;
    }
}
