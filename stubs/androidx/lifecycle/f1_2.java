// Minified name for lifecycle's initializer factory that builds SavedStateHandlesVM (i1_2), as the
// merged lambda class datastore.DataStoreFactory (kind 1) writes it.
package androidx.lifecycle;

public class f1_2 implements ViewModelProvider.Factory {
    public final int kind;

    public f1_2(int kind) {
        this.kind = kind;
    }

    /* Builds the holder view model of the saved-state handles */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new i1_2());
    }
}
