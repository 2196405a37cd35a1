// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package guard;

public interface GuardedBlock {
    Object compute();
}
