// Minified name for androidx.camera.core.impl.utils.executor.CameraXExecutors (R8 merged it with
// other executor holders): each member hands on to the real one.
package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHolder {

    private ExecutorHolder() {
    }

    /* The R8-merged ML Kit options builder (kind 17: the Latin text recognizer's), whose executor
       stays unset until one is given, so the recognizer runs on ML Kit's own pool */
    public int kind;
    public Object executor;

    public ExecutorHolder(int kind, int unused) {
        this.kind = kind;
    }

    /* CameraXExecutors.mainThreadExecutor */
    public static ScheduledExecutorService mainThreadExecutor() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /* CameraXExecutors.directExecutor */
    public static Executor direct() {
        return CameraXExecutors.directExecutor();
    }

    /* CameraXExecutors.directExecutor */
    public static Executor get() {
        return CameraXExecutors.directExecutor();
    }

    /* CameraXExecutors.directExecutor */
    public static Executor executor() {
        return CameraXExecutors.directExecutor();
    }
}
