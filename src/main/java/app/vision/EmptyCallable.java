/*
 * No-op Callable that returns null, submitted by MobileVisionBase as its first task; reading
 * LOGGER initialises that class.
 */
package app.vision;

import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.GmsLogger;

public final class EmptyCallable implements Callable {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.LOGGER;
        return null;
    }
}
