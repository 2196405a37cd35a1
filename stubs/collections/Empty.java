// Stand-in for Kotlin's kotlin.collections.EmptyList object under the name the decompiled
// datastore2.EmptyContextAction reads: value is the empty list.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Empty {
    public static final List value = CollectionsKt.emptyList();

    private Empty() {
    }
}
