// Stand-in for the R8-merged Runnable lambda of ML Kit's ModelResource; kind 24 unpins the
// resource: its count drops by one, it is released at zero, and the completion source is set.
package runnables;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.wrapper.SharedResource;

public class TaskRunnable implements Runnable {
    public final SharedResource resource;
    public final TaskCompletionSource completionSource;
    public final int kind;

    public TaskRunnable(SharedResource resource, TaskCompletionSource completionSource, int kind) {
        this.resource = resource;
        this.completionSource = completionSource;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (((AtomicInteger) this.resource.refCount).decrementAndGet() == 0) {
            this.resource.release();
        }
        this.completionSource.trySetResult(null);
    }
}
