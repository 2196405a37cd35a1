package app.camera;

import androidx.lifecycle.Observer;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

/**
 * Observer of the passcode screen's fingerprint check (kind 1): once the answer is in, the PIN
 * fragment is shown, checking the stored PIN when opened with "is_from" and titled for removal
 * when opened with "is_for_unlock". The fragment itself offers the fingerprint button when the
 * device can check one.
 */
public final class c0_2 implements Observer {
    public final int kind;
    public final PasscodeActivity activity;

    public c0_2(int kind, PasscodeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.showPinFragment(activity.isFromSplash, activity.isForUnlock);
    }
}
