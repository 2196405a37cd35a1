/*
 * Back-press handling for PasscodeActivity. In unlock mode the activity's normal back behavior
 * runs. Otherwise it opens HomeActivity and calls finishAffinity, which finishes every activity in
 * the task affinity so that back cannot return to the passcode screen.
 */
package app.listeners;

import android.content.Intent;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

import java.util.Objects;

public final class PasscodeBackHandler {
    public final PasscodeActivity activity;

    public PasscodeBackHandler(PasscodeActivity activity) {
        this.activity = activity;
    }

    public void onBack() {
        PasscodeActivity passcodeActivity = this.activity;
        if (passcodeActivity.isForUnlock) {
            this.activity.onBackPressed();
            return;
        }
        Intent intent = new Intent(Objects.requireNonNull(this.activity), HomeActivity.class);
        PasscodeActivity passcodeActivity2 = this.activity;
        passcodeActivity2.startActivity(intent);
        passcodeActivity2.finishAffinity();
    }
}
