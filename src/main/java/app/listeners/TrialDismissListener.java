/*
 * Records in shared preferences which trial notice was dismissed, setting one boolean flag per
 * TrialPeriod value. Ordinal 0 sets TRIAL_DAY_1, ordinal 1 sets TRIAL_DAY_6, ordinal 2 sets
 * TRIAL_DAY_8, and any other ordinal writes nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

public final class TrialDismissListener implements DialogInterface.OnDismissListener {

    public final TrialPeriod trialState;
    public final HomeActivity activity;


    public TrialDismissListener(TrialPeriod trialState, HomeActivity activity) {
        this.trialState = trialState;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = HomeActivity.DEFAULT_MODE;
        TrialPeriod trialState = this.trialState;
        Intrinsics.checkNotNullParameter(trialState, "$trialState");
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The branch keys on the enum's declaration order, so reordering TrialPeriod's constants
        // would change which flag gets written.
        int ordinal = trialState.ordinal();
        if (ordinal == 0) {
            SharedPreferences.Editor edit = activity.getPreferenceManager().sharedPreferences.edit();
            edit.putBoolean("TRIAL_DAY_1", true);
            // apply() commits the change to memory at once and writes it to disk in the
            // background, so the dismiss callback does not block.
            edit.apply();
        } else if (ordinal == 1) {
            SharedPreferences.Editor edit2 = activity.getPreferenceManager().sharedPreferences.edit();
            edit2.putBoolean("TRIAL_DAY_6", true);
            edit2.apply();
        } else if (ordinal == 2) {
            SharedPreferences.Editor edit3 = activity.getPreferenceManager().sharedPreferences.edit();
            edit3.putBoolean("TRIAL_DAY_8", true);
            edit3.apply();
        }
    }
}
