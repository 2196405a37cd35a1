// Stand-in for an ML Kit internal that R8 merged into app.exec.DataCallable's kind 9, which no caller
// builds: only the members those lines name.
package app.mlkit.logging;

public class NoopTrace extends TraceEvent {
    public static final NoopTrace INSTANCE = new NoopTrace();

    public NoopTrace() {
        super("");
    }
}
