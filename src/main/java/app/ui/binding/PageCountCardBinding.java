/*
 * Abstract binding for a document card row. It holds the row's container, thumbnail and five text
 * views under ordinal names, plus alias fields that share the same view objects.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import databinding.HomeBinding;

public abstract class PageCountCardBinding extends HomeBinding {
    /**
     * FLAGS below takes this value, so both constants are 0.
     */
    public static final int NO_INDEX = 0;
    /**
     * The same value under the name the file options sheet reads.
     */
    public static final int FLAGS = NO_INDEX;
    /**
     * The thumbnail and the delete row (bound to primaryText), under the names the file options
     * sheet reads.
     */
    public final ShapeableImageView ivThumbnailDoc;
    public final MaterialTextView extraText;

    @NonNull
    public final ConstraintLayout rootLayout ;

    @NonNull
    public final ShapeableImageView imageView ;

    @NonNull
    public final MaterialTextView primaryText ;

    @NonNull public final MaterialTextView secondaryText ;

    @NonNull public final MaterialTextView tertiaryText ;

    @NonNull public final MaterialTextView quaternaryText ;

    @NonNull public final MaterialTextView quinaryText ;

    /**
     * Maps layout names to ordinals: tvSortName to primaryText, tvName to secondaryText, tvSize to
     * tertiaryText, tvDate to quaternaryText and tvMonth to quinaryText. ivThumbnail is also
     * stored in ivThumbnailDoc, and tvSortName is also stored in extraText.
     */
    public PageCountCardBinding(Object _bindingComponent , @NonNull View _root , @NonNull ConstraintLayout clContainer , @NonNull ShapeableImageView ivThumbnail , @NonNull MaterialTextView tvSortName , @NonNull MaterialTextView tvName , @NonNull MaterialTextView tvSize , @NonNull MaterialTextView tvDate , @NonNull MaterialTextView tvMonth ) {
        super( 0,  _root , _bindingComponent);
        this.rootLayout = clContainer ;
        this.imageView = ivThumbnail ;
        this.primaryText = tvSortName ;
        this.secondaryText = tvName ;
        this.tertiaryText = tvSize ;
        this.quaternaryText = tvDate ;
        this.quinaryText = tvMonth ;
        this.ivThumbnailDoc = ivThumbnail;
        this.extraText = tvSortName;
    }
}
