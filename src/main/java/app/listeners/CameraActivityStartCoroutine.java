/*
 * Coroutine body that calls resetCaptureState on the camera activity it was built with and then
 * completes with Unit. invoke builds a fresh instance through create and runs it straight away.
 * create ignores its first argument and carries over only the activity, with the new continuation.
 */
package app.listeners;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CameraActivityStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;

    public CameraActivityStartCoroutine(CameraActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraActivityStartCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraActivityStartCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed in as the resume value is rethrown here, before the activity is
        // touched.
        ResultKt.throwOnFailure($result);
        this.activity.resetCaptureState();
        return Unit.INSTANCE;
    }
}
