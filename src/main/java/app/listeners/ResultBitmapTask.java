/*
 * Runs ResultBitmapTaskKt.resultBitmapTask for a ResultActivity and a bitmap as a resumable
 * coroutine body. The two fields carry the arguments into each fresh instance made by create.
 * invokeSuspend makes the single suspending call, returning COROUTINE_SUSPENDED while it waits and
 * Unit once it has finished.
 */
package app.listeners;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lays out the given bitmap in the crop screen's preview container
 * (ResultActivity.resultBitmapTask).
 */
public final class ResultBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the call, 1 after it; a body resumed with label 1 only checks the result.
     */
    public int label;
    public final Bitmap bitmap;
    public final ResultActivity activity;

    public ResultBitmapTask(Bitmap bitmap, ResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured bitmap and activity, because the new instance is the one whose
        // invokeSuspend runs.
        return new ResultBitmapTask(this.bitmap, this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (ResultBitmapTaskKt.resultBitmapTask(this.activity, this.bitmap, this) == suspended) {
                return suspended;
            }
        } else {
            // Resumed after resultBitmapTask finished; an exception it threw surfaces here.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
