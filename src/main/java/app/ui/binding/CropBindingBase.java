/*
 * Holds the crop screen's views as final fields so screen code can reach them by name. The
 * constructor hands the binding component and root to HomeBinding with 0 as the first argument. It
 * then stores the eleven views in its parameter order; the subclass supplies them from its mapped
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.Magnifier;
import com.ralvalin.quick_scan.mvvm.view.custom_views.polygonView.PolygonView;

public abstract class CropBindingBase extends binding.HomeBinding {

    public final ConstraintLayout bottomControls;
    public final ConstraintLayout clToolBarMain;
    public final MaterialCardView cvAll;
    public final MaterialCardView cvBorder;
    public final MaterialCardView cvRotate;
    public final Magnifier magnifier;
    public final PolygonView polygonView;
    public final FrameLayout sourceFrame;
    public final ImageView sourceImageView;
    public final ShapeableImageView toolbarBackIV;
    public final ShapeableImageView toolbarCorrectIV;

    /**
     * Callers must pass the views in parameter order. The three MaterialCardView parameters and
     * the two trailing ShapeableImageView parameters share types, so a swapped pair would still
     * compile.
     */
    public CropBindingBase(Object _bindingComponent, View _root, ConstraintLayout bottomControls, ConstraintLayout clToolBarMain, MaterialCardView cvAll, MaterialCardView cvBorder, MaterialCardView cvRotate, Magnifier magnifier, PolygonView polygonView, FrameLayout sourceFrame, ImageView sourceImageView, ShapeableImageView toolbarBackIV, ShapeableImageView toolbarCorrectIV) {
        super(0, _root, _bindingComponent);
        this.bottomControls = bottomControls;
        this.clToolBarMain = clToolBarMain;
        this.cvAll = cvAll;
        this.cvBorder = cvBorder;
        this.cvRotate = cvRotate;
        this.magnifier = magnifier;
        this.polygonView = polygonView;
        this.sourceFrame = sourceFrame;
        this.sourceImageView = sourceImageView;
        this.toolbarBackIV = toolbarBackIV;
        this.toolbarCorrectIV = toolbarCorrectIV;
    }
}
