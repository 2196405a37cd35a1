/*
 * Wraps a captured bitmap as a one-argument suspend function. invoke builds a new instance on the
 * given continuation and hands the bitmap back at once, never suspending.
 */
package app.scan;

import android.graphics.Bitmap;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReturnBitmapJob extends SuspendLambda implements Function1<Object, Object> {

    public final Bitmap bitmap;

    public ReturnBitmapJob(Bitmap bitmap, Continuation continuation) {
        super(1, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ReturnBitmapJob(this.bitmap, (Continuation) obj)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with; otherwise the bitmap is returned as
        // is.
        ResultKt.throwOnFailure(obj);
        Bitmap b = this.bitmap;
        return b;
    }
}
