/*
 * Stand-in for the R8-merged static helper class under this name (bodies lifted from CameraX and
 * ML Kit): format(builder, value, suffix) appends both and returns the text; failCompleter(message,
 * completer) fails a CallbackToFutureAdapter completer with CameraX's OperationCanceledException.
 */
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static void failCompleter(String message, CallbackToFutureAdapter.Completer completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }
}
