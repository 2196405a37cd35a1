package app.utils;

import com.google.android.gms.internal.play_billing.u2_2;

public final class ErrorResult extends ExtractResult {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        super();
        u2_2.h(message, "message");
        this.code = code;
        this.message = message;
    }
}
