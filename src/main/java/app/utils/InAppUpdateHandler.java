/*
 * Function1 that acts on an AppUpdateInfo according to kind. Kind 0 handles the check logged as
 * init(): when an update is available it starts a flow, preferring type 0 and falling back to type
 * 1. Any other kind handles the check logged as onResume(): it resumes a type 1 flow, or offers a
 * restart once a type 0 download has finished. invoke casts its argument, calls onUpdateInfo and
 * returns Unit.
 */
package app.utils;

import android.app.PendingIntent;

import logging.Logger2;

import logging.CompositeLogger;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;

public final class InAppUpdateHandler extends FunctionBase implements Function1 {
    public final int kind;
    public final InAppUpdateManager manager;

    public InAppUpdateHandler(
            InAppUpdateManager manager,
            int kind
    ) {
        super(1);
        this.kind = kind;
        this.manager = manager;
    }

    public final void onUpdateInfo(AppUpdateInfo appUpdateInfo) {
        switch (kind) {
            case 0 -> {
                // Availability 2 is the value logged as "update available"; any other value only
                // logs that no update is available.
                if (2 == appUpdateInfo.updateAvailability()) {
                    Logger2 logger = CompositeLogger.logger;
                    Logger2.log(InAppUpdateManager.TAG, "init(): update available");
                    // both properties are always set, so these checks never throw
                    byte b = (byte) ((byte) 1 | 2);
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
                    // Type 0 is tried first, so when both types are allowed type 1 is never
                    // started; if neither is allowed, only the log line remains.
                    boolean flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(0);
                    if (flexibleAllowed) {
                        InAppUpdateManager.startUpdate(this.manager, appUpdateInfo, 0);
                    } else {
                        if (b != 3) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            if ((b & 1) == 0) {
                                stringBuilder2.append(" appUpdateType");
                            }
                            if ((b & 2) == 0) {
                                stringBuilder2.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(stringBuilder2.toString()));
                        }
                        boolean immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(1);
                        if (immediateAllowed) {
                            InAppUpdateManager.startUpdate(this.manager, appUpdateInfo, 1);
                        }
                    }
                } else {
                    Logger2 logger2 = CompositeLogger.logger;
                    Logger2.log(InAppUpdateManager.TAG, "init(): update not available");
                }
            }
            default -> {
                // updateType holds the type last passed to startUpdate while a launcher was set;
                // it is 0 until then, so this branch starts on the type 0 path.
                int i = this.manager.updateType;
                if (i != 0) {
                    // Only a type 1 flow is relaunched, and only when availability is 3.
                    if (i == 1 && appUpdateInfo.updateAvailability() == 3) {
                        InAppUpdateManager.startUpdate(this.manager, appUpdateInfo, 1);
                    }
                } else if (appUpdateInfo.installStatus() == 11) {
                    Logger2 logger3 = CompositeLogger.logger;
                    Logger2.log(InAppUpdateManager.TAG, "onResume(): FLEXIBLE update is downloaded");
                    this.manager.showRestartSnackbar();
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onUpdateInfo((AppUpdateInfo) obj);
                return unit;
            default:
                onUpdateInfo((AppUpdateInfo) obj);
                return unit;
        }
    }
}
