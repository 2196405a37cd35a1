/*
 * Failure variant of ExtractResult that carries an integer code and a message; passing a null
 * message throws in the constructor.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ExtractResult {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }
}
