// Stand-in for a Firebase Installations / IID internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package registration;

public class ImportConfig {
}
