// Stand-in for a a popup dismiss internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package callbacks;

public interface Callback {
    void onDismiss();
}
