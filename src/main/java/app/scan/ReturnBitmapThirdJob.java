package app.scan;

import android.graphics.Bitmap;

import com.google.android.gms.internal.play_billing.u2_2;

import continuations.TaskContinuation;
import core.NoValue;
import functions.OneArgFunction;
import tasks.SuspendTask;

/**
 * One-argument task whose result is the bitmap passed to its constructor. Each invoke creates a
 * new instance bound to the given continuation.
 */
public final class ReturnBitmapThirdJob extends SuspendTask implements OneArgFunction {

    public final Bitmap bitmap;

    public ReturnBitmapThirdJob(Bitmap bitmap, TaskContinuation continuation) {
        super(1, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ReturnBitmapThirdJob(this.bitmap, (TaskContinuation) obj)
                .invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2_2.B(obj);
        Bitmap b = this.bitmap;
        return b;
    }
}
