// Stand-in for Kotlin's collectionSizeOrDefault(iterable, 10) under the name the decompiled
// app.storage.ProcessRecords calls.
package collect;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
