// Minified name for Kotlin's runtime checks as the app's code calls them: each member hands on to
// kotlin.jvm.internal.Intrinsics or kotlin.ResultKt.
package com.google.android.gms.internal.play_billing;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class u2_2 {

    private u2_2() {
    }

    /* Intrinsics.areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /* Intrinsics.stringPlus, with the parts in the order the callers give them (suffix first) */
    public static String A(String suffix, String prefix) {
        return Intrinsics.stringPlus(prefix, suffix);
    }

    /* ResultKt.throwOnFailure */
    public static void B(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /* Intrinsics.throwUninitializedPropertyAccessException */
    public static void C(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /* Intrinsics.checkNotNull */
    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /* Intrinsics.checkNotNullExpressionValue */
    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /* Intrinsics.checkNotNullParameter */
    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /* Intrinsics.compare */
    public static int j(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /* ResultKt.createFailure */
    public static Object l(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
