// Stand-in for androidx.datastore.core.State (a sealed, Kotlin-internal class in DataStore 1.0): the
// base of the decompiled store states datastore.FailedState and ImmutableValueState.
package datastore;

public abstract class StoreState {
}
