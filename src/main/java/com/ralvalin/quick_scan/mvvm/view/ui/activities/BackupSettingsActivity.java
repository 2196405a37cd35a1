package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.listeners.BackupSettingsCallback;
import app.listeners.BackupSettingsClickListener;
import app.listeners.DriveBackupTask;
import app.listeners.HiltActivityBase;

import app.ui.binding.AbstractSettingsBinding;

import bindingutil.HomeBinding;

import com.bumptech.glide.d_2;
import com.ralvalin.quick_scan.R;

import androidx.core.view.ViewCompat;

import concurrency.CollectionUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlinx.coroutines.Dispatchers;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.backup.DriveBackupManager;

import listeners.WeeklyBackupCheckListener;

import androidx.activity.result.ActivityResultLauncher;

import app.scan.FolderScanner;

import app.utils.AppUtils;
import app.utils.NetworkHelper;
import app.utils.PreferenceManager;

/**
 * BackupSettingsActivity
 *
 * Manages backup settings and the linked Google Drive account.
 */
public final class BackupSettingsActivity extends HiltActivityBase {
    public static final int DEFAULT_VALUE = 0;

    public AbstractSettingsBinding mBinding;
    public PreferenceManager preferenceManager;

    // Drive helper and account manager
    public final DriveBackupManager accountHelper = new DriveBackupManager(this);
    public FolderScanner driveHelper;

    // Network helper
    public NetworkHelper networkHelper;

    // Progress dialog
    public AlertDialog progressDialog;

    // Activity result launchers
    public final ActivityResultLauncher accountPickerLauncher;
    public final ActivityResultLauncher authorizationLauncher;
    /**
     * The account chooser's launcher, under the name the click and result handlers use.
     */
    public final ActivityResultLauncher authLauncher;
    /**
     * Launches Drive's recovery intent when access needs the user's consent; on RESULT_OK the
     * authorization callback shows the backup state again.
     */
    public final ActivityResultLauncher intentLauncher;

    /**
     * Read by the handlers before they touch this class, so its static state is set up first.
     */
    public static int $r8$clinit;

    /**
     * Both launchers are registered during construction, before onCreate runs and before any click
     * handler can launch them.
     */
    public BackupSettingsActivity() {
        super(1);
        StartActivityForResult accountContract = new StartActivityForResult();
        accountPickerLauncher = registerForResult(new BackupSettingsCallback(this, 0), accountContract);
        StartActivityForResult authorizationContract = new StartActivityForResult();
        authorizationLauncher = registerForResult(new BackupSettingsCallback(this, 1), authorizationContract);
        authLauncher = accountPickerLauncher;
        intentLauncher = authorizationLauncher;
    }

    /**
     * Initializes activity components and UI.
     *
     * @param savedInstanceState Bundle containing saved instance state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize view binding
        mBinding = (AbstractSettingsBinding) HomeBinding.inflateInternal(getLayoutInflater(),
                R.layout.activity_backup_settings, null);
        setContentView(mBinding.root);

        // Initialize network helper
        networkHelper = new NetworkHelper(this);

        // Initialize progress dialog
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog);
        builder.setTitle(getString(R.string.authenticating));
        builder.setMessage(getString(R.string.authenticating_google_drive));
        // The dialog is not cancelable, so the back button cannot dismiss it while authentication
        // runs.
        builder.setCancelable(false);
        // networkHelper and this dialog must exist before the account is shown, because showing it
        // can start backupToDrive, which reads networkHelper.
        progressDialog = builder.create();

        // Show selected account in the UI
        showSelectedAccount();

        // Set initial switch state
        boolean weeklyBackupEnabled = preferenceManager.prefs.getBoolean("KEY_WEEKLY_BACKUP", false);
        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire the listener. The preference defaults to off. preferenceManager is not assigned in
        // this class and must already be set when onCreate gets here.
        mBinding.swAutoSave.setChecked(weeklyBackupEnabled);

        // Set up listeners
        mBinding.swAutoSave.setOnCheckedChangeListener(new WeeklyBackupCheckListener(this, 1));

        mBinding.ivLogo.setOnClickListener(new BackupSettingsClickListener(this, 0));
        mBinding.clTop.setOnClickListener(new BackupSettingsClickListener(this, 1));
        mBinding.btnCancel.setOnClickListener(new BackupSettingsClickListener(this, 2));
        mBinding.btnSave.setOnClickListener(new BackupSettingsClickListener(this, 3));

        // Apply window insets
        d_2.K(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.clBottom,
                new BackupSettingsCallback(this, 2));

        AppUtils.applyTheme(this);
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    /**
     * Cleans up resources when activity is destroyed
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // progressDialog is null only if onCreate ended before the dialog was built. Dismissing it
        // keeps the dialog from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the selected Google account in the UI and starts the Drive task when an account is set.
     */
    public final void showSelectedAccount() {
        // An account with a null name shows the placeholder text but still starts the Drive task.
        Account account = accountHelper.findSelectedAccount();
        mBinding.tvTitle.setText(
                account != null && account.name != null
                        ? account.name
                        : getString(R.string.no_account_selected)
        );
        if (account != null) {
            backupToDrive();
        }
    }

    /**
     * Starts the Drive task in the background, or reports that there is no internet connection.
     */
    public final void backupToDrive() {
        // When offline, only an error snackbar is shown and no task is started.
        if (!networkHelper.isOnline()) {

            showErrorSnackbar(getString(R.string.message_no_internet));

            return;
        }

        // Runs DriveBackupTask on the IO dispatcher, off the main thread. Each call starts a new
        // task.
        CollectionUtils.launch(
                CollectionUtils.scopeFor(Dispatchers.getIO()), null, 0,
                new DriveBackupTask(this, null), 3);

    }

    /**
     * Shows the backup state again (the Drive folder's newest backup) once Drive access is granted.
     */
    public final void refreshBackupState() {
        backupToDrive();
    }

    /**
     * Shows the newest backup found in the Drive folder (or "Not found") and enables the backup
     * button again, on the main thread.
     */
    public final void checkNetworkAndSession(java.util.ArrayList files) {
        CollectionUtils.launch(
                CollectionUtils.scopeFor(Dispatchers.getMain()), null, 0,
                new app.listeners.BackupLastTimeContinuation(this, files, null), 3);
    }

    /**
     * registerForActivityResult, with the callback given first.
     */
    public final ActivityResultLauncher registerForResult(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }
}
