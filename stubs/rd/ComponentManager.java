/*
 * Stand-in for the minified name of Hilt's FragmentComponentManager (Hilt 2.50) as the Hilt
 * fragment bases hold it; everything is the real class it extends.
 */
package rd;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ComponentManager extends FragmentComponentManager {

    public ComponentManager(Fragment fragment) {
        super(fragment);
    }
}
