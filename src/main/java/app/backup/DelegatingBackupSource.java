/*
 * Passes each BackupSource call unchanged to one wrapped source fixed at construction, returning
 * its result and letting its exceptions through.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public final class DelegatingBackupSource implements BackupSource {
    public final BackupSource delegate;

    /**
     * Only a DriveBackupManager is accepted as the delegate, and a null one fails the parameter
     * check at once.
     */
    public DelegatingBackupSource(DriveBackupManager provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.delegate = provider;
    }

    @Override
    public final ByteArrayOutputStream downloadArchive() throws java.io.IOException {
        return this.delegate.downloadArchive();
    }

    @Override
    public final ByteArrayOutputStream downloadDatabase() throws java.io.IOException {
        return this.delegate.downloadDatabase();
    }

    @Override
    public final Object uploadBackup(String folderPath, Continuation continuation) throws java.io.IOException {
        return this.delegate.uploadBackup(folderPath, continuation);
    }
}
