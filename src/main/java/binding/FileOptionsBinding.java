package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.ralvalin.quick_scan.R;

/**
 * Binding with no expressions for bottom_sheet_home_singular_file_options. The views come through the constructor, and
 * executeBindings only clears the dirty flags.
 */
public final class FileOptionsBinding extends app.ui.binding.PageCountCardBinding {

    /**
     * Maps each view id to its slot in the binding array; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set to all ones by the mapper before its first invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivStartIndicator, 1);
        sViewsWithIds.put(R.id.cvThumbnailDoc, 2);
        sViewsWithIds.put(R.id.iv_thumbnail_doc, 3);
        sViewsWithIds.put(R.id.tvFileName, 4);
        sViewsWithIds.put(R.id.tvFileSize, 5);
        sViewsWithIds.put(R.id.tvSaveToGallery, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvDeleteFile, 9);
    }

    public FileOptionsBinding(Object component, View root, ConstraintLayout clContainer, ShapeableImageView ivThumbnail, MaterialTextView tvDeleteFile, MaterialTextView tvFileName, MaterialTextView tvFileSize, MaterialTextView tvSaveToGallery, MaterialTextView tvShare) {
        super(component, root, clContainer, ivThumbnail, tvDeleteFile, tvFileName, tvFileSize, tvSaveToGallery, tvShare);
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
