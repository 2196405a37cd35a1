// Stand-in for a library runnable wrapper that R8 merged into app.exec.WrappedExecutor's mode 1, which
// no caller builds: it runs the wrapped task.
package runnables;

public class OrderedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public OrderedRunnable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
