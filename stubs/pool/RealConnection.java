// Stand-in for the state of okhttp3.internal.connection.RealConnection that the decompiled copy of
// OkHttp's pool cleanup (app.taskrunner.ConnectionCleanupTask) reads; in the real class it is
// internal to OkHttp: when it went idle, the calls using it, whether it is closed to new exchanges,
// and its socket.
package pool;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class RealConnection {
    public long idleAtNanos = Long.MAX_VALUE;
    public final List allocations = new ArrayList();
    public boolean noNewExchanges;
    public Socket socket;
}
