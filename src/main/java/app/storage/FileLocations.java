/*
 * File and directory handles for one stored session, plus its settings payload.
 */
package app.storage;

import java.io.File;

import report.SessionPayload;

public interface FileLocations {
    File getBackupFile();

    File getConfigFile();

    File getDataFile();

    File getLockFile();

    File getStateFile();

    File getTempDir();

    SessionPayload getSettings();
}
