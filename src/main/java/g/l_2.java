package g;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.SplashActivity;

import app.di.ViewModelComponent;
import app.utils.PreferenceManager;

/**
 * Hilt's injection hook for SplashActivity (kind 13, the only kind made): once the activity has a
 * context, its fields are injected, at most once.
 */
public final class l_2 implements OnContextAvailableListener {
    public final SplashActivity activity;
    public final int kind;

    public l_2(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SplashActivity activity = this.activity;
        if (!activity.isInjected) {
            activity.isInjected = true;
            activity.preferenceManager = (PreferenceManager) ((ViewModelComponent) activity.c()).appComponent.preferenceManagerProvider.get();
        }
    }
}
