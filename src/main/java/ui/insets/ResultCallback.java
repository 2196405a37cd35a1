package ui.insets;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A result callback for ActivityLauncher that takes the screen's ActivityResult in accept.
 */
public interface ResultCallback extends ActivityResultCallback<ActivityResult> {

    void accept(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        accept(result);
    }
}
