// Stand-in for a a library internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package mapping;

public interface Transform {
    Object apply(Object input);
}
