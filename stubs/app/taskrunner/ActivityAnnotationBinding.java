// Stand-in for okhttp3.internal.concurrent.TaskQueue under the name the decompiled copy of OkHttp's
// task runner (app.taskrunner.Task) gives it: the queue a task is scheduled on, named for logging.
package app.taskrunner;

public class ActivityAnnotationBinding {
    public final String name;

    public ActivityAnnotationBinding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /* Drops the queue's scheduled tasks; this stand-in schedules none */
    public void cancelAll() {
    }
}
