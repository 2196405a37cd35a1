// Stand-in for the members of androidx.datastore.core.SingleProcessDataStore (1.0) that the
// decompiled datastore.DataStoreFactory and CancelHandler reach; in the real class they are private
// (produceFile, downstreamFlow, getFile) or Kotlin-internal (activeFiles, activeFilesLock). The app
// keeps no DataStore of its own.
package datastore;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public class SingleProcessStore {
    /* Absolute paths of the files an active store holds, guarded by activeFilesLock */
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();

    public final Function0 produceFile;
    public final MutableStateFlow downstreamFlow;
    private File file;

    public SingleProcessStore(Function0 produceFile, MutableStateFlow downstreamFlow) {
        this.produceFile = produceFile;
        this.downstreamFlow = downstreamFlow;
    }

    /* The file is produced once */
    public File getFile() {
        if (this.file == null) {
            this.file = (File) this.produceFile.invoke();
        }
        return this.file;
    }

    /*
     * The store's suspend steps, which only the decompiled continuations in this package resume.
     * The app builds no store of this kind, so each step refuses.
     */
    private static UnsupportedOperationException noStore() {
        return new UnsupportedOperationException("The app keeps no DataStore");
    }

    public static Object update(SingleProcessStore store, Object transform, Continuation continuation) {
        throw noStore();
    }

    public Object initialize(Continuation continuation) {
        throw noStore();
    }

    public Object ensureInitialized(Continuation continuation) {
        throw noStore();
    }

    public Object readData(Continuation continuation) {
        throw noStore();
    }

    public Object readDataOrRecover(Continuation continuation) {
        throw noStore();
    }

    public Object readState(Continuation continuation) {
        throw noStore();
    }

    public Object transformAndWrite(Continuation continuation, Object transform, Object context) {
        throw noStore();
    }

    public Object writeData(Object value, Continuation continuation) {
        throw noStore();
    }
}
