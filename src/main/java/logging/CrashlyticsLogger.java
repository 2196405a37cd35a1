/*
 * A Logger2 sink that forwards exceptions and messages to FirebaseCrashlytics. It gets the
 * instance only on first use, through a LazyValue over CrashlyticsInstanceProvider.
 */
package logging;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.LazyValue;

public final class CrashlyticsLogger extends Logger2 {

    public final LazyValue crashlytics;

    public CrashlyticsLogger(Context context) {
        this.crashlytics = new LazyValue(CrashlyticsInstanceProvider.INSTANCE);
    }

    @Override
    public void recordException2(Exception exception) {
        ((FirebaseCrashlytics) this.crashlytics.getValue()).recordException(exception);
    }

    @Override
    public void log2(String message) {
        // A null message is rejected before Crashlytics is reached.
        Intrinsics.checkNotNullParameter(message, "message");
        ((FirebaseCrashlytics) this.crashlytics.getValue()).log(message);
    }
}
