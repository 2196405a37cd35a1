/*
 * Stand-in for the R8 ThreadFactory lambda a pooled library executor is built with: each thread
 * comes from Executors.defaultThreadFactory().
 */
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    public final Object owner;
    private final ThreadFactory real = Executors.defaultThreadFactory();

    public PoolThreadFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return real.newThread(runnable);
    }
}
