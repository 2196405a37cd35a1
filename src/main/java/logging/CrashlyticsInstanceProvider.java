/*
 * A Function0 that returns the FirebaseCrashlytics singleton when invoked, for use as a lazy
 * supplier. INSTANCE is a shared copy that takes no arguments.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;

public final class CrashlyticsInstanceProvider extends FunctionBase implements Function0 {

    public static final CrashlyticsInstanceProvider INSTANCE = new CrashlyticsInstanceProvider(0);

    public CrashlyticsInstanceProvider(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // A null from getInstance fails here with a null-check error instead of being passed on.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
    }
}
