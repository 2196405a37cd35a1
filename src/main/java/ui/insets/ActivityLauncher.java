package ui.insets;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts a screen for its result and hands that result to the callback given with this launch,
 * so one launcher registered up front serves every launch of a screen or fragment.
 */
public final class ActivityLauncher {
    public final ActivityResultLauncher<Intent> launcher;
    public ActivityResultCallback<ActivityResult> callback;

    public ActivityLauncher(ActivityResultCaller caller, ActivityResultContract<Intent, ActivityResult> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
    }

    public final void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        launcher.launch(intent);
    }
}
