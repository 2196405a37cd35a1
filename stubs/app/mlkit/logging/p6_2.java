/*
 * Stand-in for the minified name of androidx.camera.core.Logger: b(tag) = Logger.w(tag, message)
 * with the message R8 stripped from the caller (so an empty one).
 */
package app.mlkit.logging;

import androidx.camera.core.Logger;

public final class p6_2 {

    private p6_2() {
    }

    public static void b(String tag) {
        Logger.w(tag, "");
    }
}
