/*
 * Drives Play in-app updates for one activity. startUpdate launches an update flow through the
 * stored launcher. As an InstallStateUpdatedListener, onStateUpdate logs download and install
 * progress and shows a restart snackbar when a download finishes. The caller must set
 * appUpdateManager, activity and launcher, and updateType records the last started type, which
 * InAppUpdateHandler reads on resume.
 */
package app.utils;

import android.content.IntentSender;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import logging.Logger2;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.ralvalin.quick_scan.R;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;

import d5.FieldEncoding;

import androidx.appcompat.app.AppCompatActivity;

import logging.CompositeLogger;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.Snackbar.SnackbarLayout;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InAppUpdateManager implements InstallStateUpdatedListener {
    /**
     * Log tag built once, in the static initializer, through Logger2.createTag.
     */
    public static final String TAG;

    public AppUpdateManager appUpdateManager;
    public AppCompatActivity activity;
    /**
     * Defaults to 0 and is set by startUpdate only when a launcher is present.
     */
    public int updateType;
    public ActivityResultLauncher launcher;

    static {
        Logger2 logger = CompositeLogger.logger;
        TAG = Logger2.createTag("InAppUpdateManager");
    }

    public static final void startUpdate(InAppUpdateManager manager, AppUpdateInfo info, int type) {
        Logger2 logger = CompositeLogger.logger;
        String message = FieldEncoding.concat("startUpdate(): type: ", type);
        String tag = InAppUpdateManager.TAG;
        Logger2.log(tag, message);
        try {
            ActivityResultLauncher launcher = manager.launcher;
            // With no launcher nothing happens, not even the updateType change, so the launcher
            // must be registered before an update check result arrives.
            if (launcher != null) {
                AppUpdateManager validManager = manager.appUpdateManager;
                // both properties are always set, so this check never throws
                byte b = (byte) ((byte) (0 | 1) | 2);
                if (b != 3) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if ((b & 1) == 0) {
                        stringBuilder.append(" appUpdateType");
                    }
                    if ((b & 2) == 0) {
                        stringBuilder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
                }
                // The options disallow asset pack deletion, and the same options object is used
                // both to test whether the type is allowed and to start the flow.
                AppUpdateOptions options = AppUpdateOptions.newBuilder(type).setAllowAssetPackDeletion(false).build();
                // getClass throws a NullPointerException when appUpdateManager is null, and the
                // catch below turns that into a log line.
                validManager.getClass();
                if (info != null && info.isUpdateTypeAllowed(options)) {
                    validManager.startUpdateFlowForResult(info, launcher, options);
                }
                // updateType is set even when info is null or the type is not allowed and no flow
                // starts.
                manager.updateType = type;
            }
        } catch (Exception e) {
            Logger2 logger2 = CompositeLogger.logger;
            Logger2.log(tag, "startUpdate() Failed: ".concat(String.valueOf(e.getLocalizedMessage())));
        }
    }

    public final void showRestartSnackbar() {
        final AppCompatActivity activity = this.activity;
        // The snackbar is anchored on the activity's content view, so activity must be set or this
        // line throws.
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorTextWhiteBlack));
        int backgroundColor = ContextCompat.getColor(activity, R.color.colorBackgroundBlack_White);
        SnackbarLayout layout = (SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(backgroundColor);
        com.google.android.material.datepicker.l_2 restartAction = new com.google.android.material.datepicker.l_2(4, this);
        snackbar.setAction("RESTART", restartAction);
        ((SnackbarContentLayout) layout.getChildAt(0)).getActionView().setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
        snackbar.show();
    }

    public final void onStateUpdate(InstallState installState) {
        String tag = InAppUpdateManager.TAG;
        String message = "UNKNOWN";
        int installStatus = installState.installStatus();
        // Status values outside this switch keep the name UNKNOWN.
        switch (installStatus) {
            case 1:
                message = "PENDING";
                break;
            case 2:
                message = "DOWNLOADING";
                break;
            case 3:
                message = "INSTALLING";
                break;
            case 4:
                message = "INSTALLED";
                break;
            case 5:
                message = "FAILED";
                break;
            case 6:
                message = "CANCELED";
                break;
            case 11:
                message = "DOWNLOADED";
                break;
        }
        String errorPart = "";
        // Only status 11 shows the snackbar, and status 2 logs a fixed line. All other statuses
        // log the status name and, when the error code is non-zero, the error's name.
        if (installState.installStatus() == 11) {
            Logger2 logger = CompositeLogger.logger;
            Logger2.log(tag, "onStateUpdate(): installStatus: DOWNLOADED");
            showRestartSnackbar();
        } else if (installState.installStatus() == 2) {
            Logger2 logger2 = CompositeLogger.logger;
            Logger2.log(tag, "onStateUpdate(): installStatus: DOWNLOADING");
        } else {
            Logger2 logger3 = CompositeLogger.logger;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onStateUpdate(): installStatus: ");
            stringBuilder.append(message);
            stringBuilder.append(" ");
            int errorCode = installState.installErrorCode();
            // Example: status 5 with code -6 logs "onStateUpdate(): installStatus: FAILED |
            // errorCode: ERROR_INSTALL_NOT_ALLOWED"; with code 0 the line ends in a bare space.
            if (errorCode != 0) {
                String errorName;
                switch (errorCode) {
                    case -3:
                        errorName = "ERROR_API_NOT_AVAILABLE";
                        break;
                    case -4:
                        errorName = "ERROR_INVALID_REQUEST";
                        break;
                    case -5:
                        errorName = "ERROR_INSTALL_UNAVAILABLE";
                        break;
                    case -6:
                        errorName = "ERROR_INSTALL_NOT_ALLOWED";
                        break;
                    case -7:
                        errorName = "ERROR_DOWNLOAD_NOT_PRESENT";
                        break;
                    case -9:
                        errorName = "ERROR_PLAY_STORE_NOT_FOUND";
                        break;
                    case -10:
                        errorName = "ERROR_APP_NOT_OWNED";
                        break;
                    case -100:
                        errorName = "ERROR_INTERNAL_ERROR";
                        break;
                    // Codes not listed, such as -8, are logged as ERROR_UNKNOWN.
                    default:
                        errorName = "ERROR_UNKNOWN";
                        break;
                }
                errorPart = "| errorCode: ".concat(errorName);
            }
            stringBuilder.append(errorPart);
            Logger2.log(tag, stringBuilder.toString());
        }
    }
}
