// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package capture;

public class RequestBuilder {
    public int templateType;
    public boolean useRepeating;

    public void addOptions(Object options) {
    }

    public void addCallback(Object callback) {
    }

    public Object build() {
        return this;
    }
}
