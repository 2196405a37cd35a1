// Minified name for ActivityCompat's per-API shouldShowRequestPermissionRationale helper, as
// app.camera.CallbackDispatcher's permission result reaches it: hands on to the public ActivityCompat call.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class Api23Helper {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
