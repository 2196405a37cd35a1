/*
 * Executor that forwards tasks in one of three ways chosen by mode. Mode 0 runs them one at a
 * time, in submission order, on its own single-thread executor. Mode 1 wraps each task in an
 * OrderedRunnable before passing it to the given Executor, and any other mode posts it to the
 * MeasurementHub's scheduler.
 */
package app.exec;

import com.google.android.gms.internal.measurement.i1_2;

import measurement.MeasurementHub;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runnables.OrderedRunnable;

public final class WrappedExecutor implements Executor {
    public static volatile WrappedExecutor instance;

    public final int mode;
    /**
     * Its type must match mode, since execute casts it without checking.
     */
    public final Object delegate;

    public WrappedExecutor(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public WrappedExecutor() {
        this.mode = 0;
        this.delegate = Executors.newSingleThreadExecutor(new i1_2(2, this));
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.delegate).execute(runnable);
                return;
            case 1:
                ((Executor) this.delegate).execute(new OrderedRunnable(runnable, 0));
                return;
            default:
                ((MeasurementHub) this.delegate).scheduler().post(runnable);
                return;
        }
    }
}
