/*
 * Stand-in for the minified name of Hilt's ActivityComponentManager (Hilt 2.50) as the splash
 * activity holds it: b() = getSavedStateHandleHolder(), c() = generatedComponent(), both handed on
 * to the real class it extends.
 */
package rd;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class b_2 extends ActivityComponentManager {

    public b_2(Activity activity) {
        super(activity);
    }

    /* getSavedStateHandleHolder() */
    public final SavedStateHandleHolder b() {
        return getSavedStateHandleHolder();
    }

    /* generatedComponent() */
    public final Object c() {
        return generatedComponent();
    }
}
