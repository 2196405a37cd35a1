/*
 * Binds the settings drawer layout. The public constructor collects the views into 25 slots
 * through the static id map and hands the typed views to the base class. It then builds nine click
 * listeners, each given this binding and the onClick case number for its row. h() sets dirty bit
 * 2, which c() consumes by attaching those listeners. onClick closes the drawer through
 * settingsHandler and then opens the matching screen, store page, share sheet, dialog or web page;
 * every case does nothing while settingsHandler is null.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.w_2;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CancelSubscriptionActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;

import app.billing.BillingHelper;
import gd.SupportDialog;
import listeners.ClickHandler;
import app.listeners.BaseActivity;
import app.listeners.HomeActivityHandler;
import app.listeners.HomeActivityResultHandler;
import app.listeners.HomeDrawerController;
import y1.m_2;

public final class SettingsBinding extends SettingsBindingBase implements ClickHandler {
    /**
     * Covers only slots 10 to 24; no entry in this map points at slots 0 to 9.
     */
    public static final SparseIntArray viewIdMap;
    public final w_2 upgradeRowListener;
    public final w_2 rateRowListener;
    public final w_2 introductionRowListener;
    public final w_2 syncRowListener;
    public final w_2 cancelSubscriptionRowListener;
    public final w_2 privacyRowListener;
    public final w_2 shareRowListener;
    public final w_2 backupRowListener;
    public final w_2 subscribeRowListener;
    /**
     * Set to -1 (every bit) at construction, and h() then replaces it with 2. Bit 2 is the only
     * bit c() tests. The field is guarded by the instance lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvSubscriptionSectionHeading, 10);
        sparseIntArray.put(R.id.iv_subscription_app, 11);
        sparseIntArray.put(R.id.tvPrivacySectionHeading, 12);
        sparseIntArray.put(R.id.clPrivacy, 13);
        sparseIntArray.put(R.id.clPassCode, 14);
        sparseIntArray.put(R.id.tvPinCodeLock, 15);
        sparseIntArray.put(R.id.switchPasscode, 16);
        sparseIntArray.put(R.id.tvInfoAboutPinCodeLock, 17);
        sparseIntArray.put(R.id.tvAppSettingsHeading, 18);
        sparseIntArray.put(R.id.clSync, 19);
        sparseIntArray.put(R.id.tvWeeklySync, 20);
        sparseIntArray.put(R.id.switchWeeklySync, 21);
        sparseIntArray.put(R.id.tvInfoAboutWeeklySync, 22);
        sparseIntArray.put(R.id.tvMoreInfoHeading, 23);
        sparseIntArray.put(R.id.tvAppVersion, 24);
    }

    public SettingsBinding(View view) {
        this(view, m_2.j(view, 25, null, viewIdMap));
    }

    private SettingsBinding(View view, Object[] views) {
        // 25 slots cover indices 0–24; a map entry above 24 needs a larger count.
        // Each cast must match the view type in its slot. Slot to row: 9 privacy, 16 passcode
        // switch, 21 weekly sync switch, 24 app version, 5 backup, 3 cancel subscription, 6 rate,
        // 2 sync, 7 share, 4 introduction, 8 upgrade, 1 subscribe.
        super(null, view, (MaterialTextView) views[9], (SwitchMaterial) views[16], (SwitchMaterial) views[21], (MaterialTextView) views[24], (MaterialTextView) views[5], (MaterialTextView) views[3], (MaterialTextView) views[6], (MaterialTextView) views[2], (MaterialTextView) views[7], (MaterialTextView) views[4], (MaterialTextView) views[8], (MaterialTextView) views[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        this.privacyRow.setTag(null);
        this.backupRow.setTag(null);
        this.cancelSubscriptionRow.setTag(null);
        this.rateRow.setTag(null);
        this.syncRow.setTag(null);
        this.shareRow.setTag(null);
        this.introductionRow.setTag(null);
        this.upgradeRow.setTag(null);
        this.subscribeRow.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener's first argument equals its row's onClick case: 8 upgrade, 6 rate, 4
        // introduction, 2 sync, 3 cancel subscription, 9 privacy, 7 share, 5 backup, 1 subscribe.
        this.upgradeRowListener = new w_2(8, 1, this);
        this.rateRowListener = new w_2(6, 1, this);
        this.introductionRowListener = new w_2(4, 1, this);
        this.syncRowListener = new w_2(2, 1, this);
        this.cancelSubscriptionRowListener = new w_2(3, 1, this);
        this.privacyRowListener = new w_2(9, 1, this);
        this.shareRowListener = new w_2(7, 1, this);
        this.backupRowListener = new w_2(5, 1, this);
        this.subscribeRowListener = new w_2(1, 1, this);
        // Called last, so every listener field is assigned before the dirty bit that makes c()
        // read them is set.
        h();
    }

    @Override
    public final void c() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // click listeners are attached once, after a full invalidation
        if ((j & 2) != 0) {
            // Each row gets the listener whose number matches its onClick case. After this pass
            // the flags stay 0 until h() runs again.
            this.privacyRow.setOnClickListener(this.privacyRowListener);
            this.backupRow.setOnClickListener(this.backupRowListener);
            this.cancelSubscriptionRow.setOnClickListener(this.cancelSubscriptionRowListener);
            this.rateRow.setOnClickListener(this.rateRowListener);
            this.syncRow.setOnClickListener(this.syncRowListener);
            this.shareRow.setOnClickListener(this.shareRowListener);
            this.introductionRow.setOnClickListener(this.introductionRowListener);
            this.upgradeRow.setOnClickListener(this.upgradeRowListener);
            this.subscribeRow.setOnClickListener(this.subscribeRowListener);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        // Sets exactly bit 2, the bit c() tests, replacing the -1 left by the constructor, then
        // calls l().
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        l();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        switch (i) {
            case 1:
                HomeDrawerController homeDrawerController2 = this.settingsHandler;
                if (homeDrawerController2 != null) {
                    homeDrawerController2.closeDrawer();
                    // Case 1, the subscribe row, opens the purchase flow with a null argument.
                    homeDrawerController2.activity.openPurchase(null);
                    return;
                }
                return;
            case 2:
                HomeDrawerController homeDrawerController3 = this.settingsHandler;
                if (homeDrawerController3 != null) {
                    homeDrawerController3.closeDrawer();
                    HomeActivity homeActivity = homeDrawerController3.activity;
                    homeActivity.getClass();
                    // Case 2 checks connectivity first. When online it retries the billing
                    // connection with argument 3; when offline it shows the no-internet snackbar
                    // instead.
                    if (BaseActivity.isNetworkAvailable(homeActivity)) {
                        BillingHelper.retryConnection(homeActivity.getBillingHelper(), 3);
                        return;
                    } else {
                        homeActivity.showErrorSnackbar(homeActivity.getResources().getString(R.string.no_internet_message));
                        return;
                    }
                }
                return;
            case 3:
                HomeDrawerController homeDrawerController4 = this.settingsHandler;
                if (homeDrawerController4 != null) {
                    homeDrawerController4.closeDrawer();
                    homeDrawerController4.activity.startActivity(new Intent(homeDrawerController4.activity, (Class<?>) CancelSubscriptionActivity.class));
                    return;
                }
                return;
            case 4:
                HomeDrawerController homeDrawerController5 = this.settingsHandler;
                if (homeDrawerController5 != null) {
                    homeDrawerController5.closeDrawer();
                    homeDrawerController5.activity.startActivity(new Intent(homeDrawerController5.activity, (Class<?>) IntroductionActivity.class));
                    return;
                }
                return;
            case 5:
                HomeDrawerController homeDrawerController6 = this.settingsHandler;
                if (homeDrawerController6 != null) {
                    homeDrawerController6.closeDrawer();
                    HomeActivity homeActivity2 = homeDrawerController6.activity;
                    Intent intent = new Intent(homeActivity2, (Class<?>) BackupSettingsActivity.class);
                    // Case 5 launches the backup screen through getActivityLauncher() with a
                    // HomeActivityResultHandler, unlike cases 3 and 4, which call startActivity
                    // directly.
                    homeActivity2.getActivityLauncher().launch(intent, new HomeActivityResultHandler(homeActivity2, 0));
                    return;
                }
                return;
            case 6:
                HomeDrawerController homeDrawerController7 = this.settingsHandler;
                if (homeDrawerController7 != null) {
                    homeDrawerController7.closeDrawer();
                    HomeActivity homeActivity3 = homeDrawerController7.activity;
                    homeActivity3.getClass();
                    // Case 6 stops after the no-internet snackbar when there is no network.
                    if (!BaseActivity.isNetworkAvailable(homeActivity3)) {
                        homeActivity3.showErrorSnackbar(homeActivity3.getResources().getString(R.string.no_internet_message));
                        return;
                    }
                    String packageName = homeActivity3.getPackageName();
                    try {
                        homeActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        homeActivity3.startActivity(intent2);
                        return;
                    }
                }
                return;
            case 7:
                HomeDrawerController homeDrawerController8 = this.settingsHandler;
                if (homeDrawerController8 != null) {
                    homeDrawerController8.closeDrawer();
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("text/plain");
                    // Case 7 shares plain text, using the app name as subject and a store link
                    // built from the application context's package name. The text is offered
                    // through a chooser titled "Share via".
                    intent3.putExtra("android.intent.extra.SUBJECT", homeDrawerController8.activity.getString(R.string.app_name));
                    Context context = homeDrawerController8.activity;
                    intent3.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
                    context.startActivity(Intent.createChooser(intent3, "Share via"));
                    return;
                }
                return;
            case 8:
                HomeDrawerController homeDrawerController9 = this.settingsHandler;
                if (homeDrawerController9 != null) {
                    homeDrawerController9.closeDrawer();
                    HomeActivity homeActivity4 = homeDrawerController9.activity;
                    HomeActivityHandler homeActivityHandler = new HomeActivityHandler(homeActivity4, 0);
                    // Case 8 builds a SupportDialog for the home activity, wired to a
                    // HomeActivityHandler, and shows it.
                    Dialog dialog = new SupportDialog(homeActivity4, homeActivityHandler);
                    homeActivity4.getClass();
                    dialog.show();
                    return;
                }
                return;
            case 9:
                HomeDrawerController homeDrawerController10 = this.settingsHandler;
                if (homeDrawerController10 != null) {
                    homeDrawerController10.closeDrawer();
                    HomeActivity homeActivity5 = homeDrawerController10.activity;
                    homeActivity5.getClass();
                    // Case 9 shows the no-internet snackbar and stops when offline.
                    if (!BaseActivity.isNetworkAvailable(homeActivity5)) {
                        homeActivity5.showErrorSnackbar(homeActivity5.getResources().getString(R.string.no_internet_message));
                        return;
                    }
                    try {
                        Uri parse = Uri.parse("https://app-vendor.example/privacy-policy");
                        Intent intent4 = new Intent("android.intent.action.VIEW", parse);
                        // resolveActivity returns null when no installed app can view the URL. In
                        // that case the browser-not-found snackbar is shown instead of calling
                        // startActivity.
                        if (intent4.resolveActivity(homeActivity5.getPackageManager()) != null) {
                            homeActivity5.startActivity(intent4);
                            return;
                        } else {
                            homeActivity5.showErrorSnackbar(homeActivity5.getString(R.string.browser_not_found));
                            return;
                        }
                    } catch (SecurityException e2) {
                        homeActivity5.showErrorSnackbar(homeActivity5.getString(R.string.browser_not_found));
                        return;
                    } catch (Exception | Error e3) {
                        homeActivity5.showErrorSnackbar(homeActivity5.getString(R.string.browser_not_found));
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
