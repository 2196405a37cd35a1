// Stand-in for the argument type of DataStore's corruption handling as the decompiled
// datastore.Transformer names it (androidx.datastore.core.CorruptionException).
package datastore;

import java.io.IOException;

public class StoreValue extends IOException {
    public StoreValue(String message, Throwable cause) {
        super(message, cause);
    }
}
