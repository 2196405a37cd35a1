/*
 * Wraps a Callable as a one-shot scheduled future that fires at an absolute wall-clock time. Its
 * delay comes from triggerTime, while cancel, get and isDone go to an inner CompleterFuture. run
 * computes the value and hands it to whichever Completer is waiting in pending.
 */
package app.exec;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import concurrent.CompleterFuture;

import futures.FutureAdapter;

import app.bridge.ScheduledCallable;

public final class DelayedHandlerFuture implements RunnableScheduledFuture {
    public final CompleterFuture future;
    public final Callable callable;
    /**
     * Absolute time in milliseconds on the System.currentTimeMillis clock, not a relative delay.
     */
    public final long triggerTime;
    public final AtomicReference pending = new AtomicReference(null);

    public DelayedHandlerFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.future = FutureAdapter.create(new ScheduledCallable(10, this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders futures by remaining delay in milliseconds: one due in 200 ms sorts before one
        // due in 500 ms.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.future.state.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // The delay goes negative once triggerTime has passed; for example, 1500 ms remaining
        // asked for in SECONDS truncates to 1.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.state.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) takes and clears the completer in one atomic step, so the callable runs
        // at most once per stored completer even if run is called twice; with none stored, run
        // does nothing.
        Completer completer = (Completer) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                // A thrown Exception fails the future through setException; an Error is not caught
                // and escapes run.
                completer.set(this.callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.state.get(j, timeUnit);
    }
}
