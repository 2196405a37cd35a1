// Stand-in for androidx.loader's ModernAsyncTask internals that R8 merged into app.exec.DataCallable's
// kind 1, which no caller builds: only the members those lines name.
package background;

import java.util.concurrent.atomic.AtomicBoolean;

public class ForegroundTask {
    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Work work;

    public void postResult(Object result) {
    }

    public interface Work {
        void execute();
    }
}
