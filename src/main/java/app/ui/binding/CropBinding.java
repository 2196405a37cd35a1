/*
 * Binds the crop screen's layout by locating its views and handing the ones the screen uses to the
 * superclass, with no data bound. The constructor maps the tree into 23 slots, clears the root's
 * tag, registers itself on the root and calls invalidateAll. invalidateAll sets the dirty flag to
 * 1 and requests a rebind. executeBindings only clears that flag, so hasPendingBindings is true
 * from construction until the first rebind runs, then false until the next invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.Magnifier;
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.PolygonView;

public final class CropBinding  extends CropBindingBase {

    /**
     * Gives slots 1 to 22 by view id; slot 0 is not listed here and is cast to the root
     * ConstraintLayout in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits set until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.clToolBarMain, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarContainer, 3);
        sViewsWithIds.put(R.id.toolbar_back_IV, 4);
        sViewsWithIds.put(R.id.tvStringLiteralCrop, 5);
        sViewsWithIds.put(R.id.toolbar_correct_IV, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.magnifier, 8);
        sViewsWithIds.put(R.id.sourceFrame, 9);
        sViewsWithIds.put(R.id.sourceImageView, 10);
        sViewsWithIds.put(R.id.polygonView, 11);
        sViewsWithIds.put(R.id.bottomControls, 12);
        sViewsWithIds.put(R.id.ivHandle, 13);
        sViewsWithIds.put(R.id.cvAll, 14);
        sViewsWithIds.put(R.id.ivAll, 15);
        sViewsWithIds.put(R.id.tvAll, 16);
        sViewsWithIds.put(R.id.cvRotate, 17);
        sViewsWithIds.put(R.id.ivRotate, 18);
        sViewsWithIds.put(R.id.tvRotate, 19);
        sViewsWithIds.put(R.id.cvBorder, 20);
        sViewsWithIds.put(R.id.ivBorder, 21);
        sViewsWithIds.put(R.id.tvBorder, 22);
    }

    public CropBinding(View root) {
        // The count 23 must exceed the largest slot index in the map, which is 22.
        this(root, mapBindings(root, 23, null, sViewsWithIds));
    }

    private CropBinding(View root, Object[] bindings) {
        // Passes eleven slots in the superclass's parameter order: for example, slot 12 goes as
        // bottomControls, slot 1 as clToolBarMain and slot 11 as polygonView.
        super(null, root, (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[1], (MaterialCardView) bindings[14], (MaterialCardView) bindings[20], (MaterialCardView) bindings[17], (Magnifier) bindings[8], (PolygonView) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[10], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[6]);
        FrameLayout framelayout = (FrameLayout) bindings[7];
        ShapeableImageView ivall = (ShapeableImageView) bindings[15];
        ShapeableImageView ivborder = (ShapeableImageView) bindings[21];
        ShapeableImageView ivhandle = (ShapeableImageView) bindings[13];
        ShapeableImageView ivrotate = (ShapeableImageView) bindings[18];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        ConstraintLayout toolbarcontainer = (ConstraintLayout) bindings[3];
        MaterialTextView tvall = (MaterialTextView) bindings[16];
        MaterialTextView tvborder = (MaterialTextView) bindings[22];
        MaterialTextView tvrotate = (MaterialTextView) bindings[19];
        MaterialTextView tvstringliteralcrop = (MaterialTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
}
