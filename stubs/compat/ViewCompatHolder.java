/*
 * Stand-in for the minified androidx.core.view.ViewCompat as the add-signature screen touches it
 * before setting its insets listener: tags is ViewCompat's static view-to-animator map, which the
 * minified code reads only to load the class. The listener itself goes to the real ViewCompat.
 */
package compat;

import java.util.WeakHashMap;

public final class ViewCompatHolder {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatHolder() {
    }
}
