/*
 * Stand-in for the name OkHttp's task runner uses for okhttp3.internal.Util.threadFactory(name,
 * daemon): each new thread comes from that real factory.
 */
package util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory real;

    public NamedThreadFactory(String name, boolean daemon) {
        this.real = okhttp3.internal.Util.threadFactory(name, daemon);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return real.newThread(runnable);
    }
}
