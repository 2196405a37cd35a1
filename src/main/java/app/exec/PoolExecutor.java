/*
 * Executor with two backends chosen by constructor: the no-argument form runs tasks on a fixed
 * pool of two threads made by PoolThreadFactory, and the HandlerHolder form posts each task to
 * that holder's handler.
 */
package app.exec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.PoolThreadFactory;

import handlers.HandlerHolder;

public final class PoolExecutor implements Executor {
    public static volatile PoolExecutor instance;

    public final int kind;
    /**
     * Holds the ExecutorService for kind 0 or the HandlerHolder for kind 1, and execute casts it
     * to match.
     */
    public final Object hub;

    public PoolExecutor() {
        this.kind = 0;
        this.hub = Executors.newFixedThreadPool(2, new PoolThreadFactory(this));
    }

    public PoolExecutor(HandlerHolder handlerHolder) {
        this.kind = 1;
        this.hub = handlerHolder;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.hub).execute(runnable);
                return;
            default:
                ((HandlerHolder) this.hub).handler.post(runnable);
                return;
        }
    }
}
