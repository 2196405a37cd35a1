// Stand-in for a Play services' Task internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package tasks;

import java.util.concurrent.Executor;

public class ResultTask {
    public boolean isSuccessful() {
        return false;
    }

    public Object getResult() {
        return null;
    }

    public Exception getException() {
        return null;
    }

    public ResultTask addOnCompleteListener(Executor executor, Object listener) {
        return this;
    }
}
