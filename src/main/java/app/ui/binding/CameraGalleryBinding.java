/*
 * Concrete binding for the camera and gallery layout, tracking pending work in one long,
 * dirtyFlags, that is guarded by the instance lock. h() marks it and then calls l(), f() reports
 * whether it is nonzero, c() resets it, and k() never reports a field change. The code here only
 * ever writes 0x1 or 0 to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class CameraGalleryBinding extends CameraGalleryBaseBinding  {

    /**
     * Pairs seven child view ids of the layout with slot indexes 1 to 7.
     */
    public static final SparseIntArray ID_TO_INDEX;
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.clCamera, 1);
        ID_TO_INDEX.put(R.id.img_camera, 2);
        ID_TO_INDEX.put(R.id.tv_camera, 3);
        ID_TO_INDEX.put(R.id.dialog_view, 4);
        ID_TO_INDEX.put(R.id.clGallery, 5);
        ID_TO_INDEX.put(R.id.img_gallery, 6);
        ID_TO_INDEX.put(R.id.tv_gallery, 7);
    }


    public long dirtyFlags ;

    public CameraGalleryBinding(Object bindingComponent, View root, ConstraintLayout cameraContainer, ConstraintLayout galleryContainer, ShapeableImageView cameraImage, ShapeableImageView galleryImage, ConstraintLayout dialogView, MaterialTextView cameraText, MaterialTextView galleryText) {
        super(bindingComponent, root, cameraContainer, galleryContainer, cameraImage, galleryImage, dialogView, cameraText, galleryText);
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 0x1 is set under the lock before l() runs, so an f() check made meanwhile
            // already sees pending work.
            dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            // Any nonzero value counts as pending, and it is read under the same lock that h() and
            // c() write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int localFieldIndex, Object localFieldObject) {
        return false;
    }

    @Override
    public final void c() {
        synchronized (this) {
                 dirtyFlags = 0x0L;
        }
    }


    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();
}
