package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the arrange / crop / delete bar that the create-PDF screen includes: the data
 * binding mapper finds each child by id and fills these in.
 */
public final class ArrangeCropDeleteButtons {
    /* the bar's root, under the names the mapper and the screen use */
    public ConstraintLayout rootView;
    public View root;
    public ConstraintLayout optionsLayout;
    public MaterialCardView cvArrange;
    public MaterialCardView cvCrop;
    public MaterialCardView cvDelete;
    public ShapeableImageView ivArrange;
    public ShapeableImageView ivCrop;
    public ShapeableImageView ivDelete;
    public ShapeableImageView topDecor;
    public MaterialTextView tvArrange;
    public MaterialTextView tvCrop;
    public MaterialTextView tvDelete;
}
