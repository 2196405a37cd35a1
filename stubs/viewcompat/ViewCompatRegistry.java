// Minified name for androidx.core.view.ViewCompat's private view-animator map
// (sViewPropertyAnimatorMap). The code only reads it before a ViewCompat call (the inlined class
// initialisation of ViewCompat) and never uses the value, so this holds a map of its own, not
// ViewCompat's: nothing is read from it or stored in it.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatRegistry {

    public static final WeakHashMap registry = new WeakHashMap();

    private ViewCompatRegistry() {
    }
}
