/*
 * Concrete camera binding with no binding expressions. Its constructor takes views that are
 * already resolved and passes them up unchanged, and executeBindings only clears the dirty flags.
 * sViewIds and its alias sViewsWithIds list the layout's view ids with slot numbers 1 to 15.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.mvvm.view.custom_views.CropDetectionOverlay;

public final class CameraBindingImpl extends CameraBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /* the same ids under the name the mapper reads */
    public static final SparseIntArray sViewsWithIds = sViewIds;
    /**
     * Starts at 0. invalidateAll sets it to 1, and executeBindings sets it back to 0 without
     * touching any view.
     */
    public long dirtyFlags ;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and requests a rebind. The constructor here does not call it, unlike
     * the slot-mapping constructors of the other bindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Receives the views rather than a slot array, so sViewIds is not read here. The list is
     * forwarded unchanged, with ivFlash ninth, right after ivNext.
     */
    public CameraBindingImpl(Object _bindingComponent , @NonNull View _root , @NonNull ConstraintLayout clBottomTakeAction , @NonNull ConstraintLayout clCapturedImageCount , @NonNull ConstraintLayout clCurrentCaptureModeContainer , @NonNull CropDetectionOverlay detectionOverlay , @NonNull ShapeableImageView ivAutoMode , @NonNull ShapeableImageView ivCaptureImage , @NonNull ShapeableImageView ivClose , @NonNull ShapeableImageView ivNext , @NonNull ShapeableImageView ivFlash , @NonNull PreviewView previewView , @NonNull MaterialToolbar toolbar , @NonNull MaterialTextView tvCapturedImageCount , @NonNull MaterialTextView tvCurrentCaptureMode ) {
        super(_bindingComponent , _root, clBottomTakeAction , clCapturedImageCount , clCurrentCaptureModeContainer , detectionOverlay , ivAutoMode , ivCaptureImage , ivClose , ivNext , ivFlash , previewView , toolbar , tvCapturedImageCount , tvCurrentCaptureMode ); }

    static {
        // Slots run from 1 to 15. cvCapturedImageCount and ivImageThumbnail have slots here but no
        // field in CameraBinding.
        sViewIds.put(com.ralvalin.quick_scan.R.id.toolbar, 1);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivFlash, 2);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivAutoMode, 3);
        sViewIds.put(com.ralvalin.quick_scan.R.id.clBottomTakeAction, 4);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivCaptureImage, 5);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivClose, 6);
        sViewIds.put(com.ralvalin.quick_scan.R.id.clCapturedImageCount, 7);
        sViewIds.put(com.ralvalin.quick_scan.R.id.cvCapturedImageCount, 8);
        sViewIds.put(com.ralvalin.quick_scan.R.id.tvCapturedImageCount, 9);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivImageThumbnail, 10);
        sViewIds.put(com.ralvalin.quick_scan.R.id.ivNext, 11);
        sViewIds.put(com.ralvalin.quick_scan.R.id.clCurrentCaptureModeContainer, 12);
        sViewIds.put(com.ralvalin.quick_scan.R.id.tvCurrentCaptureMode, 13);
        sViewIds.put(com.ralvalin.quick_scan.R.id.previewView, 14);
        sViewIds.put(com.ralvalin.quick_scan.R.id.detectionOverlay, 15);
    }

    /**
     * Clears the flags under the lock and does nothing else, because no view here has a binding
     * expression.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
}

/**
 * Always returns false, since no field is observed.
 */
@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();
}
