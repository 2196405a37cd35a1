/*
 * Base binding for a purchasable product list item, holding its card, check mark, image and five
 * text views as fields. The constructor stores each view and tells the base there are no local
 * fields to observe. tvPeriod is not a separate view: it points at the same text view as tvName.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import bindingcore.HomeBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractProductItemBinding
extends HomeBinding {
    /**
     * Always 0; it is assigned in the static initializer rather than at declaration.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * Read by the purchase list before it inflates an item.
     */
    public static final int initMarker = 0;
    public final MaterialCardView cvMain;
    public final AppCompatImageView ivCheck;
    public final ShapeableImageView ivProduct;
    public final MaterialTextView tvCampaignDiscountPercent;
    public final MaterialTextView tvCampaignDiscountedPrice;
    public final MaterialTextView tvCampaignName;
    public final MaterialTextView tvName;
    public final MaterialTextView tvPrice;
    /**
     * The plan's name line, which the adapter fills with the billing period.
     */
    public final MaterialTextView tvPeriod;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The five MaterialTextView parameters go, in order, to discount percent, discounted price,
     * campaign name, name and price.
     */
    public AbstractProductItemBinding(Object object, View view, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5) {
        // The 0 tells the base class this binding observes no local fields.
        super(0, view, object);
        this.cvMain = materialCardView;
        this.ivCheck = appCompatImageView;
        this.ivProduct = shapeableImageView;
        this.tvCampaignDiscountPercent = materialTextView;
        this.tvCampaignDiscountedPrice = materialTextView2;
        this.tvCampaignName = materialTextView3;
        this.tvName = materialTextView4;
        this.tvPrice = materialTextView5;
        // Shares materialTextView4 with tvName, so writing the billing period through tvPeriod
        // replaces the name text.
        this.tvPeriod = materialTextView4;
    }
}
