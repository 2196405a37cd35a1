// Stand-in name for androidx.core.view.ViewCompat's static view-property map (sViewPropertyAnimatorMap),
// which the app's minified code reads before setting an insets listener; ViewCompat keeps its own
// map private, so this one is only read.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatRegistry {

    public static final WeakHashMap registry = new WeakHashMap();

    private ViewCompatRegistry() {
    }
}
