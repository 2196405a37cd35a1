package diagnostics;

import android.util.Log;
import logging.Logger2;

/**
 * The sink behind the shared CompositeLogger.logger: writes to the system log. It also serves as
 * the lock the app takes while it builds the CompositeLogger.
 */
public final class LogHelper extends Logger2 {
    public final int priority;

    /**
     * priority is the android.util.Log level lines are written at (8 and above: assert); flags is
     * unused.
     */
    public LogHelper(int priority, int flags) {
        this.priority = Math.min(Math.max(priority, Log.VERBOSE), Log.ASSERT);
    }

    @Override
    public void recordException2(Exception exception) {
        Log.println(this.priority, "QuickScan", Log.getStackTraceString(exception));
    }

    @Override
    public void log2(String message) {
        Log.println(this.priority, "QuickScan", message);
    }

    /**
     * Writes message through this sink.
     */
    public final void debug(String message) {
        log2(message);
    }

    public final void info(String message) {
        Logger2.logI("QuickScan", message);
    }

    public final void logMessage(String tag, String message) {
        Logger2.log(tag, message);
    }

    public final void logError(String tag, String message, Throwable throwable) {
        Logger2.logException(tag, message, throwable);
    }

    public final void exception(String tag, String message, Throwable throwable) {
        Logger2.logException(tag, message, throwable);
    }
}
