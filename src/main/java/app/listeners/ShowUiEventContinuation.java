/*
 * Coroutine block that turns each UiEvent sent to HomeActivity into progress and snackbar calls.
 * invoke builds a fresh instance through create, stores the event in state, and runs invokeSuspend
 * at once with Unit, because the body never suspends. A loading event sets progress visibility
 * from its flag. A success or error event hides progress and then shows its message in the
 * matching snackbar. Any other event type is ignored.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessEvent;
import ui.insets.UiEvent;

public final class ShowUiEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // the UI event this invocation handles
    public Object state;
    public final HomeActivity activity;

    public ShowUiEventContinuation(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        // Each event gets its own instance, so the state of the instance doing the creating is
        // never changed.
        ShowUiEventContinuation showUiEventContinuation = new ShowUiEventContinuation(this.activity, completion);
        showUiEventContinuation.state = state;
        return showUiEventContinuation;
    }

    @Override
    public final Object invoke(Object state, Object obj) {
        ShowUiEventContinuation showUiEventContinuation = (ShowUiEventContinuation) create((UiEvent) state, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        showUiEventContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure. Through invoke the value is always Unit,
        // so this passes.
        ResultKt.throwOnFailure(obj);
        UiEvent uiEvent = (UiEvent) this.state;
        if (uiEvent instanceof LoadingEvent) {
            boolean isLoading = ((LoadingEvent) uiEvent).loading;
            int i = HomeActivity.DEFAULT_MODE;
            // Visibility follows the loading flag directly: true shows progress and false hides
            // it.
            this.activity.setProgressVisible(isLoading);
        } else if (uiEvent instanceof SuccessEvent) {
            SuccessEvent successEvent = (SuccessEvent) uiEvent;
            int i2 = HomeActivity.DEFAULT_MODE;
            // Progress is hidden before the snackbar, so the indicator does not stay up once the
            // operation has ended.
            this.activity.setProgressVisible(false);
            this.activity.showSuccessSnackbar(successEvent.message);
        } else if (uiEvent instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent) uiEvent;
            int i3 = HomeActivity.DEFAULT_MODE;
            this.activity.setProgressVisible(false);
            this.activity.showErrorSnackbar(errorEvent.message);
        }
        return Unit.INSTANCE;
    }
}
