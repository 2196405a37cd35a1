/*
 * Abstract binding that gives the camera screen typed access to its views: the capture controls,
 * the preview, the crop detection overlay and the counters. The subclass passes each view to the
 * constructor, which stores it in a final field, so the field cannot change for the binding's
 * life.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.mvvm.view.custom_views.CropDetectionOverlay;

import databinding.HomeBinding;

public abstract class CameraBinding extends HomeBinding {

    /**
     * The parameter order must match the call in CameraBindingImpl, which passes the same list.
     * ivFlash sits between ivNext and previewView in both, even though its field is declared last
     * and assigned last.
     */
    public CameraBinding(Object _bindingComponent , @NonNull View _root , @NonNull ConstraintLayout clBottomTakeAction , @NonNull ConstraintLayout clCapturedImageCount , @NonNull ConstraintLayout clCurrentCaptureModeContainer , @NonNull CropDetectionOverlay detectionOverlay , @NonNull ShapeableImageView ivAutoMode , @NonNull ShapeableImageView ivCaptureImage , @NonNull ShapeableImageView ivClose , @NonNull ShapeableImageView ivNext , @NonNull ShapeableImageView ivFlash , @NonNull PreviewView previewView , @NonNull MaterialToolbar toolbar , @NonNull MaterialTextView tvCapturedImageCount , @NonNull MaterialTextView tvCurrentCaptureMode ) {
        super(0  , _root, _bindingComponent);
        this.clBottomTakeAction = clBottomTakeAction;
        this.clCapturedImageCount = clCapturedImageCount;
        this.clCurrentCaptureModeContainer = clCurrentCaptureModeContainer;
        this.detectionOverlay = detectionOverlay;
        this.ivAutoMode = ivAutoMode;
        this.ivCaptureImage = ivCaptureImage;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.tvCapturedImageCount = tvCapturedImageCount;
        this.tvCurrentCaptureMode = tvCurrentCaptureMode;
        this.ivFlash = ivFlash;
    }

    @NonNull
    public final ConstraintLayout clBottomTakeAction ;
    @NonNull
    public final    ConstraintLayout clCapturedImageCount ;
    @NonNull
    public final    ConstraintLayout clCurrentCaptureModeContainer ;
    @NonNull
    public final    CropDetectionOverlay detectionOverlay ;
    @NonNull
    public final    ShapeableImageView ivAutoMode ;
    @NonNull
    public final    ShapeableImageView ivCaptureImage ;
    @NonNull
    public final    ShapeableImageView ivClose ;
    @NonNull
    public final    ShapeableImageView ivNext ;
    @NonNull
    public final    PreviewView previewView ;
    @NonNull
    public final    MaterialToolbar toolbar ;
    /**
     * Text views for the captured image count and the current capture mode. This class only holds
     * them; nothing here sets their text.
     */
    @NonNull
    public final   MaterialTextView tvCapturedImageCount ;
    @NonNull
    public final   MaterialTextView tvCurrentCaptureMode ;

    /**
     * The torch button (slot 2, id ivFlash).
     */
    public final ShapeableImageView ivFlash;
}
