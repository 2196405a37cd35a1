// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package upload;

import encoding.EncoderException;

import java.io.IOException;
import java.io.Writer;

public class UploadBackend {
    public int readTimeout;
    public Encoder encoder;

    public interface Encoder {
        void encode(Object body, Writer writer) throws EncoderException, IOException;
    }
}
