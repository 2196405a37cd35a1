/*
 * Applies a stored matrix to a ZoomageView when an animation ends, so the image settles exactly on
 * that matrix after per-frame updates.
 */
package ui.zoom;

import android.animation.Animator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixRestoreListener implements Animator.AnimatorListener {

	public final ZoomageView view;

	public final Matrix matrix;

	public MatrixRestoreListener( ZoomageView view, Matrix matrix ) {

		this.view = view;

		this.matrix = matrix;
	}

	@Override public void onAnimationCancel( Animator animation ) {
	}

	/**
	 * Android animators also call this after a cancel, so the matrix is applied in that case too.
	 */
	@Override public void onAnimationEnd( Animator animation ) {

		view.setImageMatrix( matrix );
	}

	@Override public void onAnimationRepeat( Animator animation ) {
	}

	@Override public void onAnimationStart( Animator animation ) {
	}
}
