/*
 * Holds drawer-related references for HomeActivity and closes its navigation drawer on request.
 * The constructor stores the same activity in both this$0 and activity and leaves binding and
 * myPasscodeSwitchListener null.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.ui.binding.NavDrawerBinding;
import app.ui.binding.SettingsBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDrawerController {
    public SettingsBindingBase binding;
    public HomeSwitchListener myPasscodeSwitchListener;
    public final HomeActivity this$0;
    public final HomeActivity activity;

    /**
     * Acts only when the view returned for Gravity.START is non-null and open;
     * otherwise this does nothing. A null mSettingsHomeBinding throws.
     */
    public final void closeDrawer() {
        HomeActivity homeActivity = this.this$0;
        NavDrawerBinding navDrawerBinding = homeActivity.mSettingsHomeBinding;
        if (navDrawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSettingsHomeBinding");
            throw null;
        }
        // Once the start drawer is found open, closeDrawers closes every drawer in the layout, not
        // only the start one.
        if (navDrawerBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            NavDrawerBinding navDrawerBinding2 = homeActivity.mSettingsHomeBinding;
            if (navDrawerBinding2 != null) {
                navDrawerBinding2.drawerLayout.closeDrawers();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingsHomeBinding");
                throw null;
            }
        }
    }

    public HomeDrawerController(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
        this.activity = homeActivity;
    }
}
