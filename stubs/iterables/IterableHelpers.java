// Stand-in for Kotlin's collectionSizeOrDefault(iterable, 10) under the name the decompiled
// datastore.DataStoreFactory calls.
package iterables;

import java.util.Collection;

public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int sizeHint(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
