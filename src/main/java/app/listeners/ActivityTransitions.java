/*
 * Static helpers that apply an enter and leave animation pair to a BaseActivity through
 * overrideActivityTransition. The fade pair is passed with first argument 0, and the
 * slide-from-left pair with 1.
 */
package app.listeners;

import android.adservices.measurement.DeletionRequest;

import com.ralvalin.quick_scan.R;

/** Shared activity transition helpers. */
public abstract class ActivityTransitions {

    public static void overrideFadeTransition(BaseActivity activity) {
        activity.overrideActivityTransition(0,
                R.anim.animation_enter, R.anim.animation_leave);
    }

    public static void overrideSlideFromLeft(BaseActivity activity) {
        activity.overrideActivityTransition(1,
                R.anim.slide_from_left, R.anim.slide_to_left);
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noOpTransitionA() {
    }
    public static void noOpTransitionB() {
    }
}
