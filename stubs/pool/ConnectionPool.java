// Stand-in for the state of okhttp3.internal.connection.RealConnectionPool (private in OkHttp) that
// the decompiled copy of its cleanup task (app.taskrunner.ConnectionCleanupTask) reads: the pooled
// connections, how long and how many idle ones are kept, and the queue the cleanup runs on.
package pool;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import app.taskrunner.ActivityAnnotationBinding;

public class ConnectionPool {
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();
    public final long keepAliveDurationNs;
    public final int maxIdleConnections;
    public final ActivityAnnotationBinding cleanupQueue = new ActivityAnnotationBinding("OkHttp ConnectionPool");

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /* How many calls still use the connection; a call is counted while the connection lists it */
    public int getAllocationCount(RealConnection connection, long now) {
        return connection.allocations.size();
    }
}
