/*
 * Stand-in for the name the code gives kotlin.collections.CollectionsKt where it calls
 * collectionSizeOrDefault with the default of 10 (as map and list builders in the Kotlin library do).
 */
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {

    private CollectionSizes() {
    }

    /* the collection's size, or 10 for an Iterable that is not a Collection */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
