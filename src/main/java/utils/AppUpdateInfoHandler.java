package utils;

import app.utils.InAppUpdateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Handles the update info Play answers with. Kind 0 (screen set up) starts a flexible update when
 * one is available; kind 1 (screen resumed) offers the restart once the update is downloaded, and
 * resumes an update already started.
 */
public final class AppUpdateInfoHandler implements Function1<Object, Object> {
    public final InAppUpdateManager manager;
    public final int kind;

    public AppUpdateInfoHandler(InAppUpdateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /**
     * updateAvailability 2 = UPDATE_AVAILABLE, 3 = DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
     * installStatus 11 = DOWNLOADED; update type 0 = FLEXIBLE.
     */
    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        if (this.kind == 0) {
            if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
                InAppUpdateManager.startUpdate(this.manager, info, 0);
            }
        } else if (info.installStatus() == 11) {
            this.manager.showRestartSnackbar();
        } else if (info.updateAvailability() == 3) {
            InAppUpdateManager.startUpdate(this.manager, info, this.manager.updateType);
        }
        return Unit.INSTANCE;
    }
}
