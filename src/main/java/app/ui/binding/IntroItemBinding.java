/*
 * Abstract binding for one intro slider slide, holding its image and its title and description
 * texts. It also has alias fields for the two texts and a static bind helper for the
 * item_introduction_slider layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import databinding.HomeBinding;

public abstract class IntroItemBinding extends HomeBinding {
    public static final    int NO_INDEX                              =  0;

    public final       ShapeableImageView iconImage ;
    public final        MaterialTextView tvDescription ;
    public final   MaterialTextView tvTitle ;

    /**
     * tvDescription and tvTitle are each stored twice, so descriptionText and titleText name the
     * same views as the original fields.
     */
    public IntroItemBinding(   Object _bindingComponent ,    @NonNull View _root ,   @NonNull ShapeableImageView iconImage ,    @NonNull MaterialTextView tvDescription ,   @NonNull MaterialTextView tvTitle ) {
        super(0  , _root, _bindingComponent);
        this.iconImage = iconImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.descriptionText = tvDescription;
        this.titleText = tvTitle;
    }

    /**
     * The same texts under the names the intro pager reads.
     */
    public final MaterialTextView descriptionText;
    public final MaterialTextView titleText;

    /**
     * Binds an inflated intro slide through the app's binding mapper.
     */
    public static IntroItemBinding bind(View view) {
        // The result is cast to IntroItemBinding, so a binding of any other type for this view
        // would throw ClassCastException.
        return (IntroItemBinding) bind(null, view, com.ralvalin.quick_scan.R.layout.item_introduction_slider);
    }

}
