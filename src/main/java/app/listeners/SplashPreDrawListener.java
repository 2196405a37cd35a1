/*
 * One-shot pre-draw listener. Before the view's first frame is drawn, it lets SplashActivity
 * handle the FCM intent. It then removes itself so the handling runs once, and returns true so
 * drawing goes ahead.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.SplashActivity;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashActivity activity;
    public final View view;

    public SplashPreDrawListener(SplashActivity splashActivity, View view) {
        this.activity = splashActivity;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        SplashActivity.handleFcmIntent(this.activity);
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false here would cancel the current frame.
        return true;
    }
}
