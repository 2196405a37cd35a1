// Minified name for androidx.core.view.ViewCompat's private view-animator map
// (sViewPropertyAnimatorMap). The code only reads it before a ViewCompat call (the inlined class
// initialisation of ViewCompat) and never uses the value, so this holds a map of its own, not
// ViewCompat's: nothing is read from it or stored in it.
package q1;

import java.util.WeakHashMap;

public final class x0_2 {

    public static final WeakHashMap a = new WeakHashMap();

    private x0_2() {
    }
}
