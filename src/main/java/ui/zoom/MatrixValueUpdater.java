/*
 * Animates a single entry of a ZoomageView's image matrix, writing the animated float into that
 * slot on each frame.
 */
package ui.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixValueUpdater implements ValueAnimator.AnimatorUpdateListener {

	public final ZoomageView view;

	public final int index;

	public final float[] values;

	public final Matrix matrix;

	public MatrixValueUpdater( ZoomageView view, int index ) {

		this.view = view;

		this.index = index;

		values = new float[9];

		matrix = new Matrix();
	}

	@Override public void onAnimationUpdate( ValueAnimator anim ) {

		// Starting from the view's current matrix each frame means the entries other than index
		// keep whatever the view holds.
		matrix.set( view.getImageMatrix() );

		matrix.getValues( values );

		float val = (Float) anim.getAnimatedValue();

		// index must be 0 to 8, or this throws. For example, 2 drives the X translation.
		values[index] = val;

		matrix.setValues( values );

		view.setImageMatrix( matrix );
	}
}
