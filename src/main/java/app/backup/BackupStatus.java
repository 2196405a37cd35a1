/*
 * The two outcomes a BackupResult's status field can hold.
 */
package app.backup;

public enum BackupStatus {
    FAILED,
    SUCCESS
}
