/*
 * Stand-in for the minified name of androidx.core.util.Preconditions: f(message, condition) =
 * checkState(condition, message), e(value, message) = checkNotNull(value, message).
 */
package app.inference;

import androidx.core.util.Preconditions;

public final class fe_2 {

    private fe_2() {
    }

    public static void f(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }

    public static <T> T e(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
