/*
 * Handles two activity results and the window insets for BackupSettingsActivity, with $state
 * choosing the result path. State 0 receives the account chooser's reply. It stores the picked
 * account name, shows it and greys out both buttons. It then either reopens the chooser or shows
 * the progress dialog and starts AccountSelectCoroutine on the IO dispatcher. Any other state
 * receives an authorisation reply: it dismisses the progress dialog, then either calls
 * backupToDrive or clears the stored account and refreshes its display. The activity's
 * preferenceManager and mBinding must be initialised before a result arrives; otherwise the branch
 * throws.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.view.View;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.BackupSettingsActivity;

import app.backup.DriveBackupManager;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import helpers.CollectionUtils;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui.binding.AbstractSettingsBinding;
import app.utils.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

public final class BackupSettingsCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onActivityResult, while onApplyWindowInsets ignores it: 0 is the
     * account chooser path and every other value is the authorisation path.
     */
    public final int $state;
    /**
     * Activity whose preferences, binding, launcher and progress dialog each branch reads and
     * changes.
     */
    public final BackupSettingsActivity this$0;

    public BackupSettingsCallback(BackupSettingsActivity backupSettingsActivity, int state) {
        this.$state = state;
        this.this$0 = backupSettingsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.$state) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed chooser returns here without
                // touching the stored account or the UI.
                if (activityResult.getResultCode() == -1) {
                    // Stays null when the reply has no data or no extras; putString with null then
                    // removes selected_account, as SharedPreferences defines.
                    String string = null;
                    Intent intent = activityResult.getData();
                    BaseBundle extras;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        string = extras.getString("authAccount");
                    }
                    PreferenceManager preferenceManager = this.this$0.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                        throw null;
                    }
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    SharedPreferences.Editor editor = preferenceManager.prefs.edit();
                    editor.putString("selected_account", string);
                    editor.apply();
                    AbstractSettingsBinding abstractSettingsBinding = this.this$0.mBinding;
                    if (abstractSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    abstractSettingsBinding.tvTitle.setText(string);
                    AbstractSettingsBinding abstractSettingsBinding2 = this.this$0.mBinding;
                    if (abstractSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Both buttons are disabled and tinted colorHintGray here, and no path in this
                    // callback enables them again.
                    abstractSettingsBinding2.btnCancel.setEnabled(false);
                    AbstractSettingsBinding abstractSettingsBinding3 = this.this$0.mBinding;
                    if (abstractSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ColorStateList cancelTint = ColorStateList.valueOf(ContextCompat.getColor(this.this$0.getApplicationContext(), R.color.colorHintGray));
                    abstractSettingsBinding3.btnCancel.setBackgroundTintList(cancelTint);
                    AbstractSettingsBinding abstractSettingsBinding4 = this.this$0.mBinding;
                    if (abstractSettingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    abstractSettingsBinding4.btnSave.setEnabled(false);
                    AbstractSettingsBinding abstractSettingsBinding5 = this.this$0.mBinding;
                    if (abstractSettingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ColorStateList saveTint = ColorStateList.valueOf(ContextCompat.getColor(this.this$0.getApplicationContext(), R.color.colorHintGray));
                    abstractSettingsBinding5.btnSave.setBackgroundTintList(saveTint);
                    // A null lookup reopens the chooser through authLauncher with nothing
                    // preselected; a non-null one shows progressDialog, if it exists, and runs
                    // AccountSelectCoroutine on the IO dispatcher.
                    if (this.this$0.accountHelper.findSelectedAccount() == null) {
                        Intent chooserIntent = DriveBackupManager.newAccountChooserIntent(null);
                        this.this$0.authLauncher.launch(chooserIntent);
                        return;
                    } else {
                        Dialog dialog = this.this$0.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new AccountSelectCoroutine(this.this$0, null), 3);
                        return;
                    }
                }
                return;
            }
            default: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                int clinit = BackupSettingsActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // progressDialog is dismissed before the reply is examined, whether the
                // authorisation succeeded or not.
                AlertDialog progressDialog = this.this$0.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Intent intent2 = activityResult2.getData();
                // Any reply without an errorCode extra, including one with no data at all, counts
                // as success and goes on to backupToDrive; the result code is not checked.
                if (intent2 == null || !intent2.hasExtra("errorCode")) {
                    this.this$0.backupToDrive();
                    return;
                }
                // On failure the stored account is removed before showSelectedAccount is called,
                // so the display is redrawn from the cleared value.
                this.this$0.showErrorSnackbar(this.this$0.getString(R.string.authentication_failed));
                PreferenceManager preferenceManager2 = this.this$0.preferenceManager;
                if (preferenceManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                SharedPreferences.Editor editor2 = preferenceManager2.prefs.edit();
                editor2.putString("selected_account", null);
                editor2.apply();
                this.this$0.showSelectedAccount();
                return;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int clinit = BackupSettingsActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Insets for type mask 7 supply the toolbar's top padding, and the bottom inset for mask 2
        // becomes the root view's bottom padding; left and right padding are set to 0 on both
        // views.
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        Insets insets2 = windowInsetsCompat.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(insets2, "getInsets(...)");
        AbstractSettingsBinding abstractSettingsBinding = this.this$0.mBinding;
        if (abstractSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view2 = abstractSettingsBinding.toolBar;
        Intrinsics.checkNotNullExpressionValue(view2, "toolBar");
        // The toolbar's bottom padding comes from dimen_6dp through CollectionUtils.toPixels and
        // does not depend on the insets.
        view2.setPadding(0, insets.top, 0, CollectionUtils.toPixels(this.this$0.getResources().getDimension(R.dimen.dimen_6dp)));
        view.setPadding(0, 0, 0, insets2.bottom);
        // Returning CONSUMED stops these insets from being passed on to the view's children, so
        // only the padding set here applies them.
        return WindowInsetsCompat.CONSUMED;
    }
}
