/*
 * Holds the page list screen's ivBack and ivCorrect buttons, its RecyclerView, root layout and
 * toolbar as final fields. The constructor first passes the component and root on to HomeBinding,
 * then sets each field once.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PagesToolbarBindingBase extends binding.HomeBinding {

    public final ShapeableImageView ivBack;
    public final ShapeableImageView ivCorrect;
    public final RecyclerView rvPages;
    public final ConstraintLayout rootLayout;

    public final MaterialToolbar toolbar;

    /**
     * rootLayout is the third parameter but is stored after the RecyclerView; each field takes its
     * own parameter, so the assignment order has no effect.
     */
    public PagesToolbarBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView ivBack, ShapeableImageView ivCorrect, RecyclerView rvPages, MaterialToolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.ivBack = ivBack;
        this.ivCorrect = ivCorrect;
        this.rvPages = rvPages;
        this.rootLayout = rootLayout;

        this.toolbar = toolbar;
    }
}
