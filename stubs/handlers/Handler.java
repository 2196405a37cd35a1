// Stand-in for a an activity-result internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package handlers;

public interface Handler {
    void onPermissionsResult(Object result);
}
