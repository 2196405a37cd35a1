/*
 * Runs CameraObserveCoroutineKt.observeCamera for one CameraActivity as a two-argument suspend
 * body: invoke starts a fresh copy made by create, and invokeSuspend makes the single call, with
 * label telling a first run from a resumption.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Observes the camera result flow for the activity's lifetime (observeCamera).
 */
public final class CameraObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before observeCamera is called, 1 once the call has been made.
     */
    public int label;
    public final CameraActivity activity;

    public CameraObserveCoroutine(CameraActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is carried into the copy; the scope argument is not used.
        return new CameraObserveCoroutine(this.activity, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that a resumption after a suspension takes the else branch
            // instead of calling observeCamera a second time.
            this.label = 1;
            if (CameraObserveCoroutineKt.observeCamera(this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            // On resumption obj holds observeCamera's outcome, and a failure is rethrown here.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
