/*
 * Click listener holding a boolean captured when it is built. On click it reads PasscodeActivity's
 * static unlock-mode flag and turns the stored boolean into a string.
 */
package app.listeners;

import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

public final class PasscodeClickListener implements View.OnClickListener {
    public final boolean enabled;

    public PasscodeClickListener(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void onClick(View view) {
        boolean z = PasscodeActivity.isUnlockMode;
        String.valueOf(this.enabled);
    }
}
