// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package processing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MultiCallback implements OnCompleteListener {
    public MultiCallback(int kind, Object owner, Object first, Object second) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
