/*
 * Stand-in for the minified merged form of androidx.work.impl.utils.CancelWorkRunnable: kind 1
 * cancels unique work by name and hands on to CancelWorkRunnable.forName(name, workManager, true),
 * as WorkManagerImpl.cancelUniqueWork does.
 */
package workutils;

import androidx.work.impl.WorkManagerImpl;

public final class CancelWorkRunnable implements Runnable {
    public final androidx.work.impl.utils.CancelWorkRunnable real;

    public CancelWorkRunnable(WorkManagerImpl workManager, String name, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.real = androidx.work.impl.utils.CancelWorkRunnable.forName(name, workManager, true);
    }

    @Override
    public void run() {
        real.run();
    }
}
