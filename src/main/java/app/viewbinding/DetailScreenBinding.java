package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvalin.quick_scan.R;

/**
 * View binding of one page preview (item_display_pdf_page): the zoomable image in its frame.
 */
public final class DetailScreenBinding {
    public final ConstraintLayout root;
    public final ZoomageView zoomImage;

    public DetailScreenBinding(ConstraintLayout root, ZoomageView zoomImage) {
        this.root = root;
        this.zoomImage = zoomImage;
    }

    /**
     * Binds an inflated page preview; a layout without the image fails here rather than later.
     */
    public static DetailScreenBinding bind(View view) {
        ZoomageView zoomImage = (ZoomageView) view.findViewById(R.id.zoomImage);
        if (zoomImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zoomImage)));
        }
        return new DetailScreenBinding((ConstraintLayout) view, zoomImage);
    }
}
