package app.compat;

import android.os.Build;

/** Platform-specific PendingIntent flags. */
public abstract class PendingIntentFlags {
    /** PendingIntent.FLAG_MUTABLE on API 31+, 0 otherwise. */
    public static final int pendingIntentMutableFlag;

    static {
        // 33554432 is 1 << 25. Below API 31 no mutability flag exists, so 0 is used.
        pendingIntentMutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
