package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import y1.m_2;

public abstract class PageItemBindingBase extends m_2 {

    public final RelativeLayout badgeLayout;
    public final MaterialTextView titleText;
    public final ImageView iconImage;
    public final ImageView lockImage;
    public final ImageView moreImage;
    public final ConstraintLayout rootLayout;
    public final ImageView selectedImage;
    public final MaterialTextView countText;
    /**
     * The same views under the names the folder adapter reads: the folder frame, the document
     * thumbnail and the folder's file count.
     */
    public final ConstraintLayout frameFolder;
    public final ImageView ivThumbnailDoc;
    public final MaterialTextView folderCountText;

    /**
     * Parameter order differs from field order: icon, root layout, then the selected, lock and
     * more images, badge, count, title. Swapping same-typed arguments still compiles but wires the
     * wrong view.
     */
    public PageItemBindingBase(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(0, view, obj);
        this.iconImage = imageView;
        this.rootLayout = constraintLayout;
        this.selectedImage = imageView2;
        this.lockImage = imageView3;
        this.moreImage = imageView4;
        this.badgeLayout = relativeLayout;
        this.countText = materialTextView;
        this.titleText = materialTextView2;
        this.frameFolder = constraintLayout;
        this.ivThumbnailDoc = imageView4;
        this.folderCountText = materialTextView;
    }
}
