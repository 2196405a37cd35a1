// Stand-in for DataStore's internal DataMigrationInitializer companion under the name the decompiled
// datastore.DataStoreDefaults and CollectContinuation use: collect runs the store's migrations.
// The app registers no DataStore migration, so there is nothing to run.
package tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class DefaultSerializer {

    public static Object collect(DefaultSerializer owner, Object migrations, Object api, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
