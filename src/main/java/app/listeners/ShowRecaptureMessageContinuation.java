/*
 * Coroutine body that hides CameraActivity's progress indicator and shows an error snackbar asking
 * for the capture to be taken again. create builds a fresh instance around the same activity.
 * invoke runs the body at once and returns Unit, since the body never suspends.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ShowRecaptureMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;

    public ShowRecaptureMessageContinuation(CameraActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the activity and the new completion carry over; the value argument is ignored.
        return (Continuation) (new ShowRecaptureMessageContinuation(this.activity, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowRecaptureMessageContinuation continuation = (ShowRecaptureMessageContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any activity method is called.
        ResultKt.throwOnFailure(result);
        CameraActivity activity = this.activity;
        activity.dismissProgress();
        activity.showErrorSnackbar(activity.getString(R.string.message_capture_again));
        return Unit.INSTANCE;
    }
}
