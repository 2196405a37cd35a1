/*
 * Binds a document list row that has no bound variables. The static map ties each row view id to a
 * slot number, and the instance keeps only a dirty flag that h() sets, f() reports and c() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class DocumentItemBinding extends ImageTextBindingBase {
    /**
     * Maps layout ids to slots 1 to 10; no id maps to slot 0.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero means a rebind is pending. It is read and written only while holding this instance's
     * lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 1);
        sparseIntArray.put(R.id.ivSelected, 2);
        sparseIntArray.put(R.id.cvDocumentPreview, 3);
        sparseIntArray.put(R.id.ivPreview, 4);
        sparseIntArray.put(R.id.progressBar, 5);
        sparseIntArray.put(R.id.tvDocumentTitle, 6);
        sparseIntArray.put(R.id.ivMore, 7);
        sparseIntArray.put(R.id.tvPageCount, 8);
        sparseIntArray.put(R.id.ivLocked, 9);
        sparseIntArray.put(R.id.divider, 10);
    }

    public DocumentItemBinding(Object obj, View view, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, constraintLayout, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, materialTextView, materialTextView2);
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void c() {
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
            this.dirtyFlags = 1L;
        }
        l();
    }
}
