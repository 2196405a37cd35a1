// Stand-in for a Firebase internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.cache;

public class CachedValue {
}
