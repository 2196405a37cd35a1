// Minified name for ML Kit's TaskQueue as app.vision.MobileVisionBase writes it (ML Kit is not
// served here): j(runnable, executor) runs the jobs one after another on the executor.
package com.bumptech.glide;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class k_2 {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;

    public void j(Runnable runnable, Executor executor) {
        synchronized (this.pending) {
            this.pending.add(() -> {
                try {
                    runnable.run();
                } finally {
                    next(executor);
                }
            });
            if (this.running) {
                return;
            }
            this.running = true;
        }
        next(executor);
    }

    private void next(Executor executor) {
        Runnable job;
        synchronized (this.pending) {
            job = this.pending.poll();
            if (job == null) {
                this.running = false;
                return;
            }
        }
        executor.execute(job);
    }
}
