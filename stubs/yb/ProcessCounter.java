// Stand-in for ML Kit's MlKitThreadPool (ML Kit is not served here), as the registrar factory
// app.registrar.ProcessCounterFactory builds it: a pool of daemon threads.
package yb;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProcessCounter implements Executor {
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "MlKitThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        this.pool.execute(command);
    }
}
