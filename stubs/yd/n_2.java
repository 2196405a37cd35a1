// Minified name for kotlin.collections.CollectionsKt: hands on to the real functions.
package yd;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {

    private n_2() {
    }

    /* CollectionsKt.firstOrNull */
    public static Object V0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /* CollectionsKt.getOrNull, index first */
    public static Object W0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
