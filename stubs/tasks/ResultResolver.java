// Stand-in for a Play services' Continuation internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package tasks;

import java.io.IOException;

public interface ResultResolver {
    Object resolve(ResultTask task) throws IOException;
}
