/*
 * Abstract binding for a screen with a toolbar, a document view pager, a bottom area with crop,
 * filter and page-count cards, and a nested FilterOptionsBinding. The constructor stores each of
 * these in a final field, then again under its layout-id name, and keeps the passed root as
 * rootView. PagerToolbarBinding supplies the view lookup and the dirty tracking.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;

import y1.m_2;

public abstract class PagerToolbarBaseBinding extends m_2 {

    public final ConstraintLayout bottomContainer;

    public final MaterialCardView cropCard;

    public final MaterialCardView filterCard;

    public final MaterialCardView pageCountCard;

    public final QuickScanViewPager docPager;

    public final ShapeableImageView backImage;

    public final ShapeableImageView startIndicator;

    /**
     * This is a nested binding object rather than a view. It is null when PagerToolbarBinding
     * finds nothing in slot 1 of its view array.
     */
    public final FilterOptionsBinding toggleFiltersBinding;

    public final MaterialToolbar toolbar;

    public final MaterialTextView pageCountText;

    public final MaterialTextView saveText;

    /**
     * The same views under their layout ids, as the edit-pages screen reads them.
     */
    public final ShapeableImageView ivBack;
    /** The layout's root view (getRoot()), which the edit screen pads for the system bars. */
    public final View rootView;
    public final ShapeableImageView ivStartIndicator;
    public final MaterialCardView cvCrop;
    public final MaterialCardView cvFilter;
    public final MaterialTextView tvSave;

    /**
     * Views are taken as given, a null included. Each layout-id alias receives the same object as
     * its counterpart, so ivBack and backImage, cvCrop and cropCard, and the others can be used
     * interchangeably.
     */
    public PagerToolbarBaseBinding(Object _bindingComponent, View _root, ConstraintLayout bottomContainer, MaterialCardView cropCard, MaterialCardView filterCard, MaterialCardView pageCountCard, QuickScanViewPager docPager, ShapeableImageView backImage, ShapeableImageView startIndicator, FilterOptionsBinding toggleFiltersBinding, MaterialToolbar toolbar, MaterialTextView pageCountText, MaterialTextView saveText) {
        super(0, _root, _bindingComponent);
        this.rootView = _root;
        this.bottomContainer = bottomContainer;
        this.cropCard = cropCard;
        this.filterCard = filterCard;
        this.pageCountCard = pageCountCard;
        this.docPager = docPager;
        this.backImage = backImage;
        this.startIndicator = startIndicator;
        this.toggleFiltersBinding = toggleFiltersBinding;
        this.toolbar = toolbar;
        this.pageCountText = pageCountText;
        this.saveText = saveText;
        this.ivBack = backImage;
        this.ivStartIndicator = startIndicator;
        this.cvCrop = cropCard;
        this.cvFilter = filterCard;
        this.tvSave = saveText;
    }

}
