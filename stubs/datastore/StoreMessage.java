// Stand-in for androidx.datastore.core.SingleProcessDataStore.Message (private in DataStore 1.0):
// the base of the decompiled store request datastore.StoreRequest.
package datastore;

public abstract class StoreMessage {
}
