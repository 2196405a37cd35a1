// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package app.camera;

import java.util.List;

public class MeteringControl {
    public boolean active;
    public int template;
    public Submitter cameraControl;

    public void cancelTriggers(boolean af, boolean ae) {
    }

    public static class Submitter {
        public void submitRequests(List requests) {
        }
    }
}
