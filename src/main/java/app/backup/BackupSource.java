package app.backup;

import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/**
 * Backup operations against a remote store; uploadBackup also takes a continuation for suspending
 * callers.
 */
public interface BackupSource {

    ByteArrayOutputStream downloadArchive() throws FileNotFoundException;

    ByteArrayOutputStream downloadDatabase() throws FileNotFoundException;

    Object uploadBackup(String folderPath, Continuation continuation) throws FileNotFoundException;
}
