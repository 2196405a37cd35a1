package fallback;

import java.io.File;

import app.storage.FileLocations;
import report.SessionPayload;

/**
 * The file locations of a native crash session that does not exist: every file and the exit info
 * are null, so readers find nothing.
 */
public final class EmptyFileLocations implements FileLocations {

    @Override
    public File getBackupFile() {
        return null;
    }

    @Override
    public File getConfigFile() {
        return null;
    }

    @Override
    public File getDataFile() {
        return null;
    }

    @Override
    public File getLockFile() {
        return null;
    }

    @Override
    public File getStateFile() {
        return null;
    }

    @Override
    public File getTempDir() {
        return null;
    }

    @Override
    public SessionPayload getSettings() {
        return null;
    }
}
