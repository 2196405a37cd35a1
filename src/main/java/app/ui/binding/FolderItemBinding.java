/*
 * Binding for a folder item in a list, passing its views straight to PageItemBindingBase. It
 * observes nothing and sets no view values, so its rebind methods only manage a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class FolderItemBinding
extends PageItemBindingBase {
    /**
     * Maps ids to slots 1 to 10; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Unlike the other bindings here, this starts at 0, so hasPendingBindings is false until
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.card_folder, 1);
        viewsWithIds.put(R.id.imgSelected, 2);
        viewsWithIds.put(R.id.frame_folder, 3);
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.cl_lock_folder, 5);
        viewsWithIds.put(R.id.llFileDetailRoot, 6);
        viewsWithIds.put(R.id.tv_folder_counts, 7);
        viewsWithIds.put(R.id.tv_single_doc_name, 8);
        viewsWithIds.put(R.id.iv_check, 9);
        viewsWithIds.put(R.id.iv_thumbnail_doc, 10);
    }

    /**
     * Views are passed through in the same order. This constructor does not clear tags, register
     * the binding on the root or call invalidateAll.
     */
    public FolderItemBinding(Object object, View view, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(object, view, imageView, constraintLayout, imageView2, imageView3, imageView4, relativeLayout, materialTextView, materialTextView2);
    }

    @Override
    public final void executeBindings() {
        // A rebind only clears the flag.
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
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
}
