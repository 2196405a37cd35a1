// Stand-in for Kotlin's Iterable.toList() (a fresh list of the elements) under the name the
// decompiled app.storage.ProcessRecords calls.
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List toArrayList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
