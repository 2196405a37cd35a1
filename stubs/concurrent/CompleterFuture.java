// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture (package-private there), read by
// app.exec.DelayedHandlerFuture, which no caller builds: only the members it names.
package concurrent;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CompleterFuture {
    public final State state = new State();

    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public static class State {
        public Object get() throws InterruptedException {
            return null;
        }

        public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            return null;
        }

        public boolean isDone() {
            return false;
        }
    }
}
