package appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stand-in for the Play Store's in-app update service behind AppUpdateManager (the Play Store is
 * not on this machine), under the name the app's code gives its update manager. It is the real
 * app-update library's FakeAppUpdateManager, which answers getAppUpdateInfo, update flows and
 * install-state listeners as the store does. No update is available unless the system property
 * "quickscan.update.available" names a version code above the installed one; that version is
 * then offered (flexible and immediate).
 */
public class UpdateManager extends FakeAppUpdateManager {

    public UpdateManager(Context context) {
        super(context);
        String available = System.getProperty("quickscan.update.available");
        if (available != null && Integer.parseInt(available) > installedVersionCode(context)) {
            setUpdateAvailable(Integer.parseInt(available));
        }
    }

    private static long installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
