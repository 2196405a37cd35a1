// Stand-in for a a library internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package results;

public interface ActivityResultListener {
}
