/*
 * Holds the settings drawer's rows, switches and version text as final fields set once by the
 * constructor, plus the mutable settingsHandler that row taps act through. The passcode switch,
 * weekly switch and version text are each stored under two field names that refer to the same
 * view.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.listeners.HomeDrawerController;
import y1.m_2;

public abstract class SettingsBindingBase extends m_2 {

    public final MaterialTextView appVersionText;
    public final MaterialTextView backupRow;
    public final MaterialTextView cancelSubscriptionRow;
    /**
     * Not set by the constructor. It is null until assigned, and while it is null every row tap in
     * SettingsBinding returns without doing anything.
     */
    public HomeDrawerController settingsHandler;
    public final MaterialTextView introductionRow;
    public final MaterialTextView syncRow;
    public final MaterialTextView subscribeRow;
    public final MaterialTextView shareRow;
    public final SwitchMaterial passcodeSwitch;
    public final MaterialTextView privacyRow;
    public final MaterialTextView upgradeRow;
    public final MaterialTextView rateRow;
    public final SwitchMaterial weeklySyncSwitch;

    /**
     * The passcode and weekly-backup switches and the version text under the names the home screen reads.
     */
    public final SwitchMaterial switchPasscode;
    public final SwitchMaterial switchWeeklyBackup;
    public final MaterialTextView tvVersion;

    /**
     * Parameter order is privacy, passcode switch, weekly switch, version text, backup, cancel
     * subscription, rate, sync, share, introduction, upgrade, subscribe. This differs from field
     * order; swapping two text views still compiles but binds the wrong row.
     */
    public SettingsBindingBase(Object obj, View view, MaterialTextView materialTextView, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10) {
        super(0, view, obj);
        this.privacyRow = materialTextView;
        this.passcodeSwitch = switchMaterial;
        this.weeklySyncSwitch = switchMaterial2;
        this.appVersionText = materialTextView2;
        this.backupRow = materialTextView3;
        this.cancelSubscriptionRow = materialTextView4;
        this.rateRow = materialTextView5;
        this.syncRow = materialTextView6;
        this.shareRow = materialTextView7;
        this.introductionRow = materialTextView8;
        this.upgradeRow = materialTextView9;
        this.subscribeRow = materialTextView10;
        // These three fields hold the same objects as passcodeSwitch, weeklySyncSwitch and
        // appVersionText.
        this.switchPasscode = switchMaterial;
        this.switchWeeklyBackup = switchMaterial2;
        this.tvVersion = materialTextView2;
    }
}
