package holders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a page layout: its root and the one child view the page shows (for
 * layout_photo_pager the ZoomageView img_pager). kind names the layout it was made for.
 */
public final class ViewPair implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View child;
    public final int kind;

    public ViewPair(ConstraintLayout rootView, View child, int kind) {
        this.rootView = rootView;
        this.child = child;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
