// Stand-in for a Firebase components' Deferred internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package deferred;

public interface ReadyHandler {
    void onReady(ValueSource source);
}
