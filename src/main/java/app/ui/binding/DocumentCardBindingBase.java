/*
 * Holds a document card's views as final fields and exposes three of them a second time under the
 * names the file adapter reads. Each alias is the same view object as its original. A change made
 * through itemLayout therefore shows on cardRoot, one through tvFileName on tvDocumentTitle, and
 * one through selectButton on ivMore.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentCardBindingBase extends binding.HomeBinding {

    public final MaterialCardView cardRoot;
    public final ConstraintLayout previewLayout;
    public final ShapeableImageView ivSelected;
    public final ShapeableImageView ivPreview;
    public final ShapeableImageView ivLocked;
    public final ShapeableImageView ivMore;
    public final MaterialTextView tvDocumentTitle;
    public final MaterialTextView tvPageCount;
    /**
     * The same views under the names the file adapter reads: the card, its title and its options
     * button.
     */
    public final MaterialCardView itemLayout;
    public final MaterialTextView tvFileName;
    public final ShapeableImageView selectButton;

    /**
     * Parameters come as ivSelected, ivLocked, ivPreview, ivMore, which is not the field order;
     * four ShapeableImageView arguments in a row would still compile if swapped.
     */
    public DocumentCardBindingBase(Object _bindingComponent, View _root, MaterialCardView cardRoot, ConstraintLayout previewLayout, ShapeableImageView ivSelected, ShapeableImageView ivLocked, ShapeableImageView ivPreview, ShapeableImageView ivMore, MaterialTextView tvDocumentTitle, MaterialTextView tvPageCount) {
        super(0, _root, _bindingComponent);
        this.cardRoot = cardRoot;
        this.previewLayout = previewLayout;
        this.ivSelected = ivSelected;
        this.ivPreview = ivPreview;
        this.ivLocked = ivLocked;
        this.ivMore = ivMore;
        this.tvDocumentTitle = tvDocumentTitle;
        this.tvPageCount = tvPageCount;
        // Aliases are assigned from the same parameters as their originals and are final, so they
        // can never point at different views.
        this.itemLayout = cardRoot;
        this.tvFileName = tvDocumentTitle;
        this.selectButton = ivMore;
    }
}
