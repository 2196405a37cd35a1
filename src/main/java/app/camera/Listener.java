package app.camera;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.listeners.BaseActivity;
import kotlin.jvm.functions.Function1;

/**
 * The app's permission helper: asks for runtime permissions with a rationale message and hands
 * the outcome (TRUE when granted) to a callback. The system's answer goes to
 * CallbackDispatcher.onPermissionsResult, which shows the rationale or settings dialog when a
 * permission was refused.
 */
public final class Listener {
    public final BaseActivity activity;
    public String message;
    public String[] permissions;
    public Function1 callback;
    public boolean forNotifications;
    public final ActivityResultLauncher<String[]> launcher;

    /**
     * Must be made before the activity is started, since it registers the permission launcher.
     */
    public Listener(BaseActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> new CallbackDispatcher(0, this).onPermissionsResult(result));
    }

    /**
     * Calls back TRUE at once when every permission is held, otherwise asks for them; message is
     * the rationale shown if the user refuses.
     */
    public final void request(String[] permissions, String message, Function1 callback) {
        this.permissions = permissions;
        this.message = message;
        this.callback = callback;
        this.forNotifications = permissions.length > 0 && "android.permission.POST_NOTIFICATIONS".equals(permissions[0]);
        if (checkPermissions(permissions)) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        this.launcher.launch(permissions);
    }

    public final void requestPermissions(String[] permissions, String message, Function1 callback) {
        request(permissions, message, callback);
    }

    /**
     * Asks again for the permissions of the last request (the rationale dialog's OK button).
     */
    public final void requestAgain() {
        this.launcher.launch(this.permissions);
    }

    /**
     * True when every one of permissions is granted.
     */
    public final boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasPermissions(String[] permissions) {
        return checkPermissions(permissions);
    }
}
