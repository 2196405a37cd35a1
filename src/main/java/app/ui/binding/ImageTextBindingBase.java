/*
 * Holds a row of four images and two texts as final fields and exposes three of them again under
 * the file adapter's names. Each alias is the same view as its original and is set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBindingBase extends binding.HomeBinding {

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;
    public final ShapeableImageView fourthImage;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    /**
     * The same views under the names the file adapter reads: the row, the first page's preview
     * and the page count.
     */
    public final ConstraintLayout itemLayout;
    public final ShapeableImageView ivPreview;
    public final MaterialTextView tvPageCount;

    public ImageTextBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView firstImage, ShapeableImageView secondImage, ShapeableImageView thirdImage, ShapeableImageView fourthImage, MaterialTextView firstText, MaterialTextView secondText) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        // The row maps to itemLayout, the third image to ivPreview and the second text to
        // tvPageCount. Whatever view a caller passes as thirdImage is therefore the one the
        // adapter treats as the preview.
        this.itemLayout = rootLayout;
        this.ivPreview = thirdImage;
        this.tvPageCount = secondText;
    }
}
