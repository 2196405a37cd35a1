/*
 * Base for named units of work. Subclasses implement runOnce to return a long, toString gives the
 * name, and nextExecuteNanos starts at -1.
 */
package app.taskrunner;

import kotlin.jvm.internal.Intrinsics;

public abstract class Task {
    public final boolean cancelable;
    public long nextExecuteNanos;
    public ActivityAnnotationBinding queue;
    public final String name;

    public Task(String name, boolean cancelable) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.cancelable = cancelable;
        this.nextExecuteNanos = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
