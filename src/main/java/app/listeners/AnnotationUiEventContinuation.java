/*
 * Coroutine block that turns each UiEvent sent to AnnotationActivity into progress and snackbar
 * calls. invoke builds a fresh instance holding the event through create, then runs invokeSuspend
 * on it at once, since the body never suspends. A loading event shows or hides progress according
 * to its flag. Success and error events first dismiss progress and then show their message in the
 * matching snackbar.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessEvent;
import ui.insets.UiEvent;

public final class AnnotationUiEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // the UI event this invocation handles
    public Object state;
    public final AnnotationActivity activity;

    public AnnotationUiEventContinuation(AnnotationActivity annotationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = annotationActivity;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        // Each event gets its own instance, so the state field of the instance doing the creating
        // is never overwritten.
        AnnotationUiEventContinuation annotationUiEventContinuation = new AnnotationUiEventContinuation(this.activity, completion);
        annotationUiEventContinuation.state = state;
        return annotationUiEventContinuation;
    }

    @Override
    public final Object invoke(Object state, Object obj) {
        AnnotationUiEventContinuation annotationUiEventContinuation = (AnnotationUiEventContinuation) create((UiEvent) state, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        annotationUiEventContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure. On the path through invoke the value is
        // always Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        UiEvent uiEvent = (UiEvent) this.state;
        if (uiEvent instanceof LoadingEvent) {
            if (((LoadingEvent) uiEvent).loading) {
                this.activity.showProgress();
            } else {
                this.activity.dismissProgress();
            }
        } else if (uiEvent instanceof SuccessEvent) {
            this.activity.dismissProgress();
            this.activity.showSuccessSnackbar(((SuccessEvent) uiEvent).message);
        } else if (uiEvent instanceof ErrorEvent) {
            this.activity.dismissProgress();
            this.activity.showErrorSnackbar(((ErrorEvent) uiEvent).message);
        }
        return Unit.INSTANCE;
    }
}
