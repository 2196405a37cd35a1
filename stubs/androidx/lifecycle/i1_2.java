// Minified name for lifecycle's internal SavedStateHandlesVM (the view model that keeps the
// SavedStateHandles of one owner), as datastore.DataStoreFactory (kind 1) writes it.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class i1_2 extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
