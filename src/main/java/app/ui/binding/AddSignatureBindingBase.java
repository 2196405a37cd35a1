/*
 * Holds the signature screen's views as final fields, set once by the constructor from the views a
 * subclass passes, plus an activity reference that is set later. Some views are reachable under
 * two names: the ink indicator fields and signatureItem refer to the same objects as the undo,
 * redo and clear images. A change made through either name therefore shows under the other.
 * requestRebind is made public by delegating straight to the superclass.
 */
package app.ui.binding;

import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AddSignatureActivity;

import y1.m_2;

public abstract class AddSignatureBindingBase extends m_2 {

    public final ShapeableImageView backgroundImage;
    public final ShapeableImageView clearImage;
    public final ShapeableImageView colorImage;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it after
     * construction.
     */
    public AddSignatureActivity activity;
    public final ShapeableImageView eraserImage;
    public final ShapeableImageView penImage;
    public final ShapeableImageView redoImage;
    public final SignaturePad signaturePad;
    public final MaterialTextView titleText;
    public final MaterialToolbar toolbar;
    public final ShapeableImageView undoImage;

    /**
     * Parameters come in this order: background, pen, color, eraser, undo, redo and clear images,
     * then the pad, toolbar and title. Swapping two image arguments in a call still compiles but
     * binds the wrong view.
     */
    public AddSignatureBindingBase(Object obj, View view, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5, ShapeableImageView shapeableImageView6, ShapeableImageView shapeableImageView7, SignaturePad signaturePad, MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        super(0, view, obj);
        this.backgroundImage = shapeableImageView;
        this.penImage = shapeableImageView2;
        this.colorImage = shapeableImageView3;
        this.eraserImage = shapeableImageView4;
        this.undoImage = shapeableImageView5;
        this.redoImage = shapeableImageView6;
        this.clearImage = shapeableImageView7;
        this.signaturePad = signaturePad;
        this.toolbar = materialToolbar;
        this.titleText = materialTextView;
        // Every indicator reuses an image argument rather than holding a view of its own.
        // signatureItem and ivSignatureRedInkIndicator are the same object, so styling one
        // restyles the other.
        this.ivSignatureBlackInkIndicator = shapeableImageView5;
        this.ivSignatureRedInkIndicator = shapeableImageView7;
        this.ivSignatureBlueInkIndicator = shapeableImageView6;
        this.signatureItem = shapeableImageView7;
    }

    /**
     * The ink indicators by their layout ids, in the slots the subclass passes (undoImage, clearImage
     * and redoImage hold them); signatureItem is the red one the screen starts with, as its pen.
     */
    public final ShapeableImageView ivSignatureBlackInkIndicator;
    public final ShapeableImageView ivSignatureRedInkIndicator;
    public final ShapeableImageView ivSignatureBlueInkIndicator;
    public final ShapeableImageView signatureItem;


    /**
     * Asks for a rebind; public so the signature screen can apply its variable at once.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
