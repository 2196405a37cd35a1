package app.core;

import android.app.Activity;

/**
 * A screen that hands out its activity (the screens return themselves).
 */
public interface ActivityProvider {

    Activity getActivity();
}
