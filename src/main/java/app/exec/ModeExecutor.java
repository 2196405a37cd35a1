/*
 * Executor whose fixed mode picks the strategy: mode 1 starts a new thread per task, mode 3 posts
 * to the handler from HexUtils.getHandler(), and every other mode runs the task at once on the
 * calling thread.
 */
package app.exec;

import util.HexUtils;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public static volatile ModeExecutor instance;

    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                new Thread(runnable).start();
                return;
            case 2:
                runnable.run();
                return;
            case 3:
                HexUtils.getHandler().post(runnable);
                return;
            case 4:
                runnable.run();
                return;
            default:
                runnable.run();
        }
    }
}
