// Stand-in for an ML Kit internal that R8 merged into app.exec.DataCallable's kind 9, which no caller
// builds: only the members those lines name.
package app.mlkit.logging;

import java.util.HashMap;

public class TraceEvent {
    public static final HashMap REGISTRY = new HashMap();

    public final String name;

    public TraceEvent(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void close() {
    }
}
