package results;

import app.backup.BackupResult;
import app.backup.BackupStatus;

/**
 * Builds the outcomes of a backup run.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /**
     * A failed run with the message the backup screen shows.
     */
    public static BackupResult failure(String message) {
        return new BackupResult(BackupStatus.FAILED, message, null);
    }
}
