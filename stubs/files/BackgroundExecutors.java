// Stand-in for a Firebase internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package files;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
