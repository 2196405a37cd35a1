// Stand-in for Play services' SuccessContinuation and Gson's ObjectConstructor as R8 merged them into
// app.bridge.ValueBridge and app.camera.CallbackDispatcher: each class overrides the method it serves.
package tasks;

import com.google.android.gms.tasks.Task;

public interface Mapper {
    default Task mapBoolean(Object flag) {
        throw new UnsupportedOperationException();
    }

    default Object createInstance() {
        throw new UnsupportedOperationException();
    }

    default CompletableTask createTask(Object input) {
        throw new UnsupportedOperationException();
    }
}
