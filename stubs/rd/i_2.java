/*
 * Stand-in for the minified name of Hilt's SavedStateHandleHolder
 * (dagger.hilt.android.internal.managers, Hilt 2.49 and later; the served Hilt 2.44 has none):
 * holds the activity's view-model creation extras (field a) until the activity is destroyed;
 * a() = isInvalid(), true while no extras are held.
 */
package rd;

public final class i_2 {
    public Object a;

    public boolean a() {
        return a == null;
    }
}
