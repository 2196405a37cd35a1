// Stand-in for the members of androidx.datastore.core.SingleProcessDataStore (1.0) that the
// decompiled datastore.DataStoreFactory and CancelHandler reach; in the real class they are private
// (produceFile, downstreamFlow, getFile) or Kotlin-internal (activeFiles, activeFilesLock). The app
// keeps no DataStore of its own.
package datastore;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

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
}
