// Stand-in for the R8-merged Crashlytics lambda that app.storage.SwitchingEventStore queues until
// the native component is available; kind 3 carries one recordEvent call (session id, key,
// timestamp, session data).
package lambdas;

public class DeferredAction {
    public final String sessionId;
    public final String key;
    public final long timestamp;
    public final Object sessionData;
    public final int kind;

    public DeferredAction(String sessionId, String key, long timestamp, Object sessionData, int kind) {
        this.sessionId = sessionId;
        this.key = key;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
        this.kind = kind;
    }
}
