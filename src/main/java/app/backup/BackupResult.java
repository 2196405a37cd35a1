/*
 * Holds one backup outcome in final fields: a status plus an optional message and exception, with
 * equality and hashing over all three.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

public final class BackupResult {
    public final BackupStatus status;
    public final String message;
    public final Throwable exception;

    public BackupResult(BackupStatus status, String message, Throwable exception) {
        this.status = status;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupResult)) {
            return false;
        }
        BackupResult that = (BackupResult) obj;
        // Statuses are enum constants, so identity comparison is enough; message and exception use
        // null-safe equality.
        if (this.status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, that.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // status must be non-null here; with a null message and exception the hash is
        // status.hashCode() * 961, since each null adds 0 before the next multiply by 31.
        int hashCode = this.status.hashCode();
        int result = (hashCode * 31) + (this.message == null ? 0 : this.message.hashCode());
        return (result * 31) + (this.exception != null ? this.exception.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Result(status=" + this.status + ", message=" + this.message + ", exception=" + this.exception + ")";
    }
}
