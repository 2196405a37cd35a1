// Stand-in for a Firebase listener record that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package listeners;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ListenerRecord {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object listener;

    public ListenerRecord(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
