// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MLTask (ML Kit is not served here): a
// detector that runs one input at a time on the shared resource's queue.
package data;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.wrapper.SharedResource;
import tasks.CancellationSource;

public abstract class EntityDao extends SharedResource {

    /* Runs the detector on one input; the result type is the detector's */
    public abstract <R> R process(Object input);

    /* Runs callable on executor unless token is cancelled first */
    public Task submit(Executor executor, Callable callable, CancellationSource token) {
        TaskCompletionSource source = new TaskCompletionSource();
        ((com.bumptech.glide.k_2) this.queue).j(() -> {
            if (token.cancelled) {
                source.trySetException(new java.util.concurrent.CancellationException());
                return;
            }
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        }, executor);
        return source.getTask();
    }
}
