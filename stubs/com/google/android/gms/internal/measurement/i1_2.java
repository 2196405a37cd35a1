// Minified name for a thread factory R8 merged into several library classes (the one app.exec.WrappedExecutor's
// mode 0 uses, which no caller builds): it names each thread it makes.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ThreadFactory;

public final class i1_2 implements ThreadFactory {
    public final int kind;
    public final Object owner;

    public i1_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "worker-" + kind);
    }
}
