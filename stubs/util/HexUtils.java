/*
 * Stand-in for the minified main-thread handler provider under this name: getHandler() hands on
 * to CameraX's MainThreadAsyncHandler.getInstance().
 */
package util;

import android.os.Handler;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

public final class HexUtils {

    private HexUtils() {
    }

    public static Handler getHandler() {
        return MainThreadAsyncHandler.getInstance();
    }
}
