// Minified name for Kotlin's runtime checks (the same class as u2_2): each member hands on to
// kotlin.jvm.internal.Intrinsics or kotlin.ResultKt.
package com.google.android.gms.internal.play_billing;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
