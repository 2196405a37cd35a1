/*
 * Binds the annotation screen's layout, which includes two nested layouts: the colour popup and
 * the bottom navigation bar. The constructor maps the views into a 22-slot array, passes them to
 * AbstractAnnotationBinding, links both nested bindings back to this one and calls invalidateAll.
 * executeBindings, hasPendingBindings and invalidateAll each handle this binding's own flags and
 * then act on the two nested bindings. onFieldChange sets a flag when a nested binding reports
 * field 0 changing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.HomeBinding;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.helper.CustomViewPager;

public final class AnnotationActivityBinding
extends AbstractAnnotationBinding {
    /**
     * 22 slots; setIncludes below says which slot holds each nested layout's binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The popup layout is included under slot 1, the RelativeLayout, and its binding lands in
        // slot 3.
        includes.setIncludes(1, new String[]{"quick_action_color_popup"}, new int[]{3}, new int[]{R.layout.quick_action_color_popup});
        // The bottom bar is included under slot 2, the LinearLayout that becomes llStartIndicator,
        // and its binding lands in slot 4.
        includes.setIncludes(2, new String[]{"bottom_navigation_annotation_view"}, new int[]{4}, new int[]{R.layout.bottom_navigation_annotation_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tvCancel, 6);
        viewsWithIds.put(R.id.tvToolbarTitle, 7);
        viewsWithIds.put(R.id.save_tv, 8);
        viewsWithIds.put(R.id.rlDocView, 9);
        viewsWithIds.put(R.id.annotationDocPager, 10);
        viewsWithIds.put(R.id.cvColorPicker, 11);
        viewsWithIds.put(R.id.iv_bottom_navigation_annotation_colorPicker, 12);
        viewsWithIds.put(R.id.cvUndo, 13);
        viewsWithIds.put(R.id.ivUndo, 14);
        viewsWithIds.put(R.id.cvRedo, 15);
        viewsWithIds.put(R.id.ivRedo, 16);
        // startIndicator is a separate image view in slot 17, not the llStartIndicator layout in
        // slot 2.
        viewsWithIds.put(R.id.startIndicator, 17);
        viewsWithIds.put(R.id.tvCurrentlySelectedAnnotation, 18);
        viewsWithIds.put(R.id.clSignatureListView, 19);
        viewsWithIds.put(R.id.btnAddSignature, 20);
        viewsWithIds.put(R.id.rvSignatures, 21);
    }

    public AnnotationActivityBinding(View root) {
        this(root, AnnotationActivityBinding.mapBindings(root, 22, includes, viewsWithIds));
    }

    private AnnotationActivityBinding(View root, Object[] objectArray) {
        // The nested bindings come from slots 4 and 3, and the root ConstraintLayout in slot 0
        // becomes rootLayout.
        super(null, root, (CustomViewPager)objectArray[10], (AnnotationBottomBarBinding)objectArray[4], (AnnotationContentBinding)objectArray[3], (ShapeableImageView)objectArray[20], (ConstraintLayout)objectArray[0], (ConstraintLayout)objectArray[19], (RelativeLayout)objectArray[1], (MaterialCardView)objectArray[11], (MaterialCardView)objectArray[15], (MaterialCardView)objectArray[13], (ShapeableImageView)objectArray[16], (ShapeableImageView)objectArray[14], (LinearLayout)objectArray[2], (RecyclerView)objectArray[21], (MaterialTextView)objectArray[8], (MaterialToolbar)objectArray[5], (MaterialTextView)objectArray[6], (MaterialTextView)objectArray[18]);
        ShapeableImageView colorPickerImage = (ShapeableImageView)objectArray[12];
        RelativeLayout docView = (RelativeLayout)objectArray[9];
        ShapeableImageView startIndicator = (ShapeableImageView)objectArray[17];
        MaterialTextView toolbarTitle = (MaterialTextView)objectArray[7];
        HomeBinding bottomBar = this.bottomNavigationAnnotation;
        if (bottomBar != null) {
            bottomBar.E = this;
        }
        HomeBinding colorPopup = this.quickActionColorPopup;
        if (colorPopup != null) {
            colorPopup.E = this;
        }
        // Clears the tags mapBindings used to place these three tagged views.
        this.rootLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.llStartIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Besides requesting a rebind, this invalidates both nested bindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared, because this binding sets no view values itself; the
            // pass just runs pending work in the nested bindings.
            this.dirtyFlags = 0L;
        }
        this.quickActionColorPopup.executePendingBindings();
        this.bottomNavigationAnnotation.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock, then each nested binding; any one with
            // pending work makes the result true.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.quickActionColorPopup.hasPendingBindings()) {
            return true;
        }
        if (this.bottomNavigationAnnotation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is a bit neither onFieldChange path sets; those paths use 1 and 2.
            this.dirtyFlags = 4L;
        }
        this.quickActionColorPopup.invalidateAll();
        this.bottomNavigationAnnotation.invalidateAll();
        this.requestRebind();
    }

    // Local field 0 is the colour popup (flag 1), local field 1 the bottom bar (flag 2).
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // A local field other than 0 or 1 returns false.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            AnnotationBottomBarBinding bottomBar = (AnnotationBottomBarBinding)object;
            // Only field id 0 of the bottom bar sets flag 2; any other id returns false and leaves
            // the flags unchanged.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Local field 0, the colour popup, goes to onChangeViewModel with the same field id.
        AnnotationContentBinding colorPopup = (AnnotationContentBinding)object;
        return this.onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 ORs in flag 1 and returns true. For example, starting from 0, a change (local
        // 0, field 0) gives flags 1, and a later (local 1, field 0) gives 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
