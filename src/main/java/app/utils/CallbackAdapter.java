/*
 * Adapts a Function1 to ResultListener by passing each result object to the callback.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import n7.ResultListener;

public final class CallbackAdapter implements ResultListener {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, InAppUpdateHandler callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object o) {
        Function1 target = callback;
        // Both kind branches behave the same: a null callback throws at the first result,
        // otherwise the result is passed on unchanged and the return value is ignored.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(o);
                break;
            default:
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(o);
        }
    }
}
