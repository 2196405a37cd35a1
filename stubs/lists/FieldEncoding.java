// Minified name for kotlin.collections.CollectionsKt.elementAt (R8 put it in a merged class): hands
// on to the real function.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* CollectionsKt.elementAt */
    public static <T> T elementAt(List<T> list, int index) {
        return CollectionsKt.elementAt(list, index);
    }
}
