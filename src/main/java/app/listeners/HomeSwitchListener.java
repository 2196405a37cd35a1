/*
 * Checked-change listener for two switches on the home screen, chosen by kind. Kind 0 stores the
 * weekly backup choice in shared preferences, then schedules or cancels the unique BackupWorker
 * job. Any other kind drives the passcode setting. It sends the user to PasscodeActivity to set a
 * passcode, or to unlock before one is removed.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import backup.BackupScheduler;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;
import androidx.work.WorkManager;

public final class HomeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeSwitchListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences.Editor editor = activity.getAppPreferences().sharedPreferences.edit();
                editor.putBoolean("KEY_WEEKLY_BACKUP", z);
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // later reads see the new choice.
                editor.apply();
                if (z) {
                    BackupScheduler.schedule(activity);
                } else {
                    WorkManager workManager = WorkManager.getInstance(activity);
                    // This cancels only work enqueued under the unique name BackupWorker.
                    workManager.cancelUniqueWork("BackupWorker");
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (z) {
                    // Turning the switch on opens PasscodeActivity with is_from set to false; the
                    // preferences are not changed here.
                    activity.startActivity(new Intent(activity, PasscodeActivity.class).putExtra("is_from", false));
                } else {
                    // Turning it off while the passcode is enabled and a non-empty passcode is
                    // stored asks for that passcode first. If the stored string is null,
                    // hasPasscode stays null and checkNotNull throws.
                    if (activity.getAppPreferences().sharedPreferences.getBoolean("is_passcode_enabled", false)) {
                        String passcode = activity.getAppPreferences().sharedPreferences.getString("my_passcode", "");
                        Boolean hasPasscode;
                        if (passcode != null) {
                            hasPasscode = passcode.length() > 0;
                        } else {
                            hasPasscode = null;
                        }
                        Intrinsics.checkNotNull(hasPasscode);
                        // An existing passcode has to be entered before it can be turned off
                        if (hasPasscode) {
                            activity.startActivity(new Intent(activity, PasscodeActivity.class).putExtra("is_from", true)
                                    .putExtra("is_for_unlock", true));
                            return;
                        }
                    }
                    // Reached when the passcode was already disabled or the stored passcode is
                    // empty. The setting is turned off and the passcode reset to an empty string.
                    activity.getAppPreferences().setPasscodeEnabled(false);
                    activity.getAppPreferences().setPasscode("");
                }
                return;
        }
    }
}
