package common;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.utils.AppUtils;

/**
 * Watches a screen's lifecycle from the moment it is made: when the screen is destroyed, the
 * loading dialog it may still show is dismissed, so no dialog outlives its window.
 */
public final class ActivityObserver implements DefaultLifecycleObserver {
    public final AppCompatActivity activity;

    public ActivityObserver(AppCompatActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AppUtils.dismissProgress(activity);
        activity.getLifecycle().removeObserver(this);
    }
}
