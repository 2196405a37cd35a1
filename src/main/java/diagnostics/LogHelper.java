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
}
