/*
 * Backup store contract: two downloads that return in-memory bytes, and a folder upload that also
 * receives a coroutine continuation.
 */
package app.backup;

import kotlin.coroutines.Continuation;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public interface BackupSource {

    ByteArrayOutputStream downloadArchive() throws java.io.IOException;

    ByteArrayOutputStream downloadDatabase() throws java.io.IOException;

    Object uploadBackup(String folderPath, Continuation continuation) throws java.io.IOException;
}
