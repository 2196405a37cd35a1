// Stand-in for com.google.android.gms.tasks.CancellationTokenSource as ML Kit's MobileVisionBase
// (app.vision) uses it: token is the flag its jobs check, cancel() sets it.
package tasks;

public class CancellationSource {
    public final int kind;
    public final Object token;
    public volatile boolean cancelled;

    public CancellationSource(int kind) {
        this.kind = kind;
        this.token = this;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
