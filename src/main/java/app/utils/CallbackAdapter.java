package app.utils;

import com.google.android.gms.internal.play_billing.u2_2;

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
        switch (kind) {
            case 0:
                u2_2.h(target, "$tmp0");
                target.invoke(o);
                break;
            default:
                u2_2.h(target, "$tmp0");
                target.invoke(o);
        }
    }
}
