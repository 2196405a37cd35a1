// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package responses;

import java.io.BufferedReader;
import java.io.IOException;

public class ResponseParser {
    public long waitMillis;

    public static ResponseParser parse(BufferedReader reader) throws IOException {
        return new ResponseParser();
    }
}
