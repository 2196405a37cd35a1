/*
 * Turns tap gestures into flags on a ZoomageView. A single tap-up sets Q0, a confirmed single tap
 * or any double-tap event clears it, and the release of a double tap sets P0.
 */
package ui.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

	public final ZoomageView view;

	public ZoomGestureListener( ZoomageView view ) {

		super();

		this.view = view;
	}

	@Override public boolean onDown( MotionEvent e ) {

		// GestureDetector only delivers the later tap callbacks when onDown returns true.
		return true;
	}

	@Override public boolean onSingleTapConfirmed( MotionEvent e ) {

		view.Q0 = false;

		return false;
	}

	@Override public boolean onDoubleTapEvent( MotionEvent e ) {

		if( e.getAction() == MotionEvent.ACTION_UP ) {

			view.P0 = true;
		}

		view.Q0 = false;

		return false;
	}

	@Override public boolean onSingleTapUp( MotionEvent e ) {

		view.Q0 = true;

		return false;
	}
}
