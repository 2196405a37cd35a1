/*
 * Stand-in for the minified name of androidx.work.Data as worker code reads it: b is Data.EMPTY.
 */
package p3;

import androidx.work.Data;

public final class g_2 {
    public static final Data b = Data.EMPTY;

    private g_2() {
    }
}
