// Stand-in for a androidx.camera.camera2 internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package common;

import android.hardware.camera2.CaptureRequest;

public class OptionsBuilder {
    public OptionsBuilder(int kind) {
    }

    public void setOption(CaptureRequest.Key key, Object value) {
    }

    public Object build() {
        return this;
    }
}
