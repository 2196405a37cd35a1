// Stand-in for a Play services' Tasks internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.mlkit.logging;

import tasks.CompletableTask;

public class TaskResults {
    public static CompletableTask completed(Object value) {
        CompletableTask task = new CompletableTask();
        task.complete = true;
        task.result = value;
        return task;
    }
}
