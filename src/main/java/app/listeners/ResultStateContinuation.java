/*
 * Collects UiEvent values for ResultActivity and turns each into a progress or snackbar change.
 * create puts the emitted event into L$0 and invoke runs the body on that fresh instance, so the
 * event must go through create first. A LoadingEvent toggles progress by its flag. Success and
 * error events dismiss progress, then show a snackbar with the event's message, and any other
 * UiEvent subtype is ignored.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessMessageEvent;
import ui.insets.UiEvent;

public final class ResultStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event passed to create; invokeSuspend reads it once as a UiEvent.
     */
    public Object L$0;
    public final ResultActivity $this_launchActivity;

    public ResultStateContinuation(ResultActivity resultActivity, Continuation continuation) {
        super(2, continuation);
        $this_launchActivity = resultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultStateContinuation flowCollector = new ResultStateContinuation($this_launchActivity, continuation);
        flowCollector.L$0 = value;
        return flowCollector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to UiEvent, so any other type throws ClassCastException here.
        return ((ResultStateContinuation) create((UiEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UiEvent event = (UiEvent) this.L$0;
        BaseActivity baseActivity = $this_launchActivity;
        if (event instanceof LoadingEvent) {
            if (((LoadingEvent) event).isLoading) {
                baseActivity.showProgress();
            } else {
                baseActivity.dismissProgress();
            }
        } else if (event instanceof SuccessMessageEvent) {
            baseActivity.dismissProgress();
            baseActivity.showSuccessSnackbar(((SuccessMessageEvent) event).message);
        } else if (event instanceof ErrorEvent) {
            baseActivity.dismissProgress();
            baseActivity.showErrorSnackbar(((ErrorEvent) event).message);
        }
        return Unit.INSTANCE;
    }
}
