/*
 * Holds the annotation screen's views as public final fields, so screen code can reach them
 * without looking each one up. The constructor takes every view, plus the bindings of two nested
 * layouts, and stores each once; nothing is rebound in this class. It tells the base class there
 * are two local fields to observe. Two more fields are derived at construction: the colour popup's
 * root view, and a second name for the start-indicator layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.HomeBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.mvvm.model.helper.CustomViewPager;

public abstract class AbstractAnnotationBinding
extends HomeBinding {
    public final CustomViewPager annotationDocPager;
    public final AnnotationBottomBarBinding bottomNavigationAnnotation;
    public final ShapeableImageView btnAddSignature;
    public final ConstraintLayout clSignatureListView;
    public final MaterialCardView cvColorPicker;
    public final MaterialCardView cvRedo;
    public final MaterialCardView cvUndo;
    public final ShapeableImageView ivRedo;
    public final ShapeableImageView ivUndo;
    public final LinearLayout llStartIndicator;
    public final RelativeLayout relativeLayout;
    public final AnnotationContentBinding quickActionColorPopup;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvSignatures;
    public final MaterialTextView tvCancel;
    public final MaterialTextView tvCurrentlySelectedAnnotation;
    public final MaterialTextView tvSave;
    public final MaterialToolbar toolbar;
    /**
     * The colour popup's root, shown and hidden by the colour button.
     */
    public final View quickActionPanel;
    /**
     * The bottom tool strip (llAnnotationTools), padded by the navigation bar.
     */
    public final LinearLayout llBottomAnnotationContainer;

    /**
     * Parameter order differs from field order. The first ConstraintLayout is rootLayout and the
     * second is clSignatureListView. The cards are colour picker, redo, then undo. The
     * MaterialTextViews are tvSave, then (after the toolbar) tvCancel and
     * tvCurrentlySelectedAnnotation. Subclasses must pass views in exactly this order.
     */
    public AbstractAnnotationBinding(Object object, View view, CustomViewPager customViewPager, AnnotationBottomBarBinding annotationBottomBarBinding, AnnotationContentBinding quickActionColorPopupBinding, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, LinearLayout linearLayout, RecyclerView recyclerView, MaterialTextView materialTextView, MaterialToolbar materialToolbar, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        // The 2 is the number of local fields the base tracks; AnnotationActivityBinding's
        // onFieldChange handles ids 0 and 1 for the colour popup and the bottom bar.
        super(2, view, object);
        this.annotationDocPager = customViewPager;
        this.bottomNavigationAnnotation = annotationBottomBarBinding;
        this.quickActionColorPopup = quickActionColorPopupBinding;
        this.btnAddSignature = shapeableImageView;
        this.rootLayout = constraintLayout;
        this.clSignatureListView = constraintLayout2;
        this.relativeLayout = relativeLayout;
        this.cvColorPicker = materialCardView;
        this.cvRedo = materialCardView2;
        this.cvUndo = materialCardView3;
        this.ivRedo = shapeableImageView2;
        this.ivUndo = shapeableImageView3;
        this.llStartIndicator = linearLayout;
        this.rvSignatures = recyclerView;
        this.tvSave = materialTextView;
        this.toolbar = materialToolbar;
        this.tvCancel = materialTextView2;
        this.tvCurrentlySelectedAnnotation = materialTextView3;
        // Null-guarded, so a binding built without the popup gets a null quickActionPanel instead
        // of failing here.
        this.quickActionPanel = quickActionColorPopupBinding != null ? quickActionColorPopupBinding.getRoot() : null;
        // Same LinearLayout object as llStartIndicator, so a change made through either field
        // reaches the same view.
        this.llBottomAnnotationContainer = linearLayout;
    }
}
