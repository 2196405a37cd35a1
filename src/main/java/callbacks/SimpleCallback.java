package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Callbacks of the home screen's in-app update check that need nothing done: kind 17 receives
 * the update flow's result (progress arrives through the install-state listener), kind 18 a
 * failed update-info request (the app then simply runs without an update).
 */
public final class SimpleCallback implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }

    @Override
    public final void onFailure(Exception exception) {
    }
}
