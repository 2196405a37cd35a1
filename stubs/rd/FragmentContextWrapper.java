/*
 * Stand-in for the minified name of Hilt's ViewComponentManager.FragmentContextWrapper (Hilt 2.50),
 * whose constructors are package-private: it wraps the real wrapper that
 * FragmentComponentManager.createContextWrapper makes, so system services and the base-context
 * chain are the real ones.
 */
package rd;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class FragmentContextWrapper extends ContextWrapper {

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
