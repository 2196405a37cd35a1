/*
 * Animates a ZoomageView's image matrix away from a fixed start matrix by a fraction of given
 * translation and scale deltas. Each frame rebuilds from startMatrix, so offsets never pile up
 * across updates.
 */
package ui.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixAnimator implements ValueAnimator.AnimatorUpdateListener {

	public final ZoomageView view;

	public final Matrix startMatrix;

	public final Matrix workMatrix;

	public final float[] values;

	public final float translateX, translateY, scaleX, scaleY;

	public MatrixAnimator( ZoomageView view, Matrix startMatrix, float translateX, float translateY, float
			scaleX, float scaleY ) {

		this.view = view;

		this.startMatrix = startMatrix;

		this.translateX = translateX;

		this.translateY = translateY;

		this.scaleX = scaleX;

		this.scaleY = scaleY;

		// The copy only supplies an instance, since every frame overwrites it from startMatrix.
		workMatrix = new Matrix( view.getImageMatrix() );

		values = new float[9];
	}

	@Override public void onAnimationUpdate( ValueAnimator animation ) {

		float zoom = (Float) animation.getAnimatedValue();

		// Offset the start matrix's translation and scale by the animated fraction of each delta
		workMatrix.set( startMatrix );

		workMatrix.getValues( values );

		// Indices 2 and 5 hold the translations, 0 and 4 the scales. With an animated value of 0.5
		// and translateX of 100, X becomes the start value plus 50.
		values[2] += zoom * translateX;

		values[5] += zoom * translateY;

		values[0] += zoom * scaleX;

		values[4] += zoom * scaleY;

		workMatrix.setValues( values );

		view.setImageMatrix( workMatrix );
	}
}
