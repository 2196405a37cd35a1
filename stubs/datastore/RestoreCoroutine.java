// Stand-in for the initializer API DataStore 1.0 hands its migrations while it reads the store
// (inside the private SingleProcessDataStore.readAndInit), as the decompiled datastore continuations
// name it. The app builds no DataStore, so running an update through it refuses.
package datastore;

import kotlin.coroutines.Continuation;

public class RestoreCoroutine {

    public Object run(Object transform, Continuation continuation) {
        throw new UnsupportedOperationException("The app keeps no DataStore");
    }
}
