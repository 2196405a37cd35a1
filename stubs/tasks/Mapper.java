// Stand-in for Play services' SuccessContinuation and Gson's ObjectConstructor that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package tasks;

import com.google.android.gms.tasks.Task;

public interface Mapper {
    Task mapBoolean(Object flag);

    Object createInstance();
}
