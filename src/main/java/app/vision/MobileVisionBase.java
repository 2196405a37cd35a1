/*
 * Base for vision clients that share a reference-counted detector. Construction increments the
 * detector's refCount, then submits a no-op task on the given executor under this instance's
 * cancellation token, with failures logged on the main thread. close, which also runs on the
 * lifecycle ON_DESTROY event when this object is registered as an observer, acts only once: it
 * cancels the token and queues a TaskRunnable for the detector on the same executor.
 */
package app.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.wrapper.SharedResource;

import data.EntityDao;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.internal.GmsLogger;

import runnables.TaskRunnable;

import tasks.CancellationSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/** Closes the underlying detector on destroy. */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final GmsLogger LOGGER = new GmsLogger("MobileVisionBase", "");

    /**
     * Set by the first close; later calls return at once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final EntityDao detector;
    public final CancellationSource cleaner;
    public final Executor executor;

    public MobileVisionBase(EntityDao detector, Executor executor) {
        this.detector = detector;
        this.cleaner = new CancellationSource(1);
        this.executor = executor;
        ((AtomicInteger) detector.refCount).incrementAndGet();
        Task task =
                detector.submit(executor, EmptyCallable.INSTANCE, (CancellationSource) this.cleaner.token);
        PreloadComponent component = PreloadComponent.fallbackInstance;
        task.getClass();
        // Failures go to PreloadComponent.fallbackInstance, which logs them; success needs no
        // handling.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, component);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        if (this.closed.getAndSet(true)) {
            return;
        }
        // Cancels the token that the constructor's preload task was submitted with.
        this.cleaner.cancel();
        SharedResource detector = this.detector;
        Executor executor = this.executor;
        com.bumptech.glide.d_2.p(((AtomicInteger) detector.refCount).get() > 0);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        ((com.bumptech.glide.k_2) detector.queue)
                .j(
                        new TaskRunnable(detector, completionSource, 24),
                        executor);
    }
}
