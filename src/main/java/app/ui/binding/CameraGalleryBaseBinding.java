/*
 * Holds the views of a layout with a camera row and a gallery row, each a container, an image and
 * a text view, plus a dialog container. The constructor sets each of them once in a final field.
 * It then stores the two row containers again as clCamera and clGallery, so both names reach the
 * same view objects. CameraGalleryBinding adds the dirty-flag handling on top of it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import y1.m_2;

public abstract class CameraGalleryBaseBinding extends m_2 {
    /**
     * Read by the pages fragment before it touches this class, so its static state is set up first.
     */
    public static int INIT_FLAG;
    /**
     * This is a compile-time constant, so unlike INIT_FLAG a read of it is inlined into the
     * reading class and does not initialize this class.
     */
    public static final int DEFAULT_FLAGS = 0;

    public CameraGalleryBaseBinding(Object _bindingComponent, View _root
            , ConstraintLayout cameraContainer, ConstraintLayout galleryContainer, ShapeableImageView cameraImage
            , ShapeableImageView galleryImage, ConstraintLayout dialogView, MaterialTextView cameraText
            , MaterialTextView galleryText) {
        super(0, _root, _bindingComponent);
        this.cameraContainer = cameraContainer;
        this.galleryContainer = galleryContainer;
        this.cameraImage = cameraImage;
        this.galleryImage = galleryImage;
        this.dialogView = dialogView;
        this.cameraText = cameraText;
        this.galleryText = galleryText;
        // These two are the same references as cameraContainer and galleryContainer, so anything
        // set through one name is seen through the other.
        this.clCamera = cameraContainer;
        this.clGallery = galleryContainer;
    }

    public final ConstraintLayout cameraContainer;

    public final ConstraintLayout galleryContainer;

    public final ShapeableImageView cameraImage;

    public final ShapeableImageView galleryImage;

    public final ConstraintLayout dialogView;

    public final MaterialTextView cameraText;

    public final MaterialTextView galleryText;

    /**
     * The camera and gallery rows under their layout ids.
     */
    public final ConstraintLayout clCamera;
    public final ConstraintLayout clGallery;

}
