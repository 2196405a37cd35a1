/*
 * Coroutine body that turns one UiEvent into progress and snackbar calls on the camera activity.
 * create stores its first argument in value, so each event needs its own instance, made through
 * create or invoke, before invokeSuspend runs. invokeSuspend casts value to UiEvent and branches
 * on its runtime type.
 */
package app.listeners;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessMessageEvent;
import ui.insets.UiEvent;

public final class CameraResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The event handed in through create. It stays null unless create set it, and a null value
     * matches no branch, so the call does nothing.
     */
    public Object value;
    public final CameraActivity activity;

    public CameraResultCoroutine(CameraActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraResultCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraResultCoroutine coroutine = new CameraResultCoroutine(this.activity, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        UiEvent event = (UiEvent) this.value;
        if (event instanceof LoadingEvent) {
            // isLoading true shows the progress and false ends it.
            if (((LoadingEvent) event).isLoading) {
                this.activity.showProgress();
            } else {
                this.activity.dismissProgress();
            }
        } else if (event instanceof SuccessMessageEvent) {
            // Success and error both close any progress first, so a spinner opened by an earlier
            // loading event with isLoading true does not stay up under the snackbar.
            this.activity.dismissProgress();
            this.activity.showSuccessSnackbar(((SuccessMessageEvent) event).message);
        } else if (event instanceof ErrorEvent) {
            this.activity.dismissProgress();
            this.activity.showErrorSnackbar(((ErrorEvent) event).message);
        }
        // Any UiEvent type other than the three checked falls through to here with no effect.
        return Unit.INSTANCE;
    }
}
