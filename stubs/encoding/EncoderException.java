// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package encoding;

public class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
