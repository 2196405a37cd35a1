// Minified name for androidx.lifecycle.ViewModelStoreOwner, as the merged lambda class
// datastore.DataStoreFactory (kind 1, the SavedStateHandlesVM lazy) writes it.
package androidx.lifecycle;

public interface s1_2 extends ViewModelStoreOwner {
}
