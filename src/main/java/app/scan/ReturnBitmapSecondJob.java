/*
 * Wraps a captured bitmap as a one-argument suspend function. invoke makes a fresh instance tied
 * to the given continuation and returns the bitmap immediately, doing no work.
 */
package app.scan;

import android.graphics.Bitmap;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReturnBitmapSecondJob extends SuspendLambda
        implements Function1<Object, Object> {

    public final Bitmap bitmap;

    public ReturnBitmapSecondJob(Bitmap bitmap, Continuation continuation) {
        super(1, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ReturnBitmapSecondJob(bitmap, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here; otherwise the stored bitmap goes back untouched.
        ResultKt.throwOnFailure(obj);
        Bitmap b = bitmap;
        return b;
    }
}
