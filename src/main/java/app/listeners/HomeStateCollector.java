/*
 * Coroutine body that reacts to one UiEvent on HomeActivity. create wraps the incoming event in a
 * fresh collector, invoke runs that collector's invokeSuspend at once, and invokeSuspend maps the
 * event to progress and snackbar calls. Each event gets its own instance, so currentEvent is not
 * shared between events.
 */
package app.listeners;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessMessageEvent;
import ui.insets.UiEvent;

/**
 * Handles the UI events sent to HomeActivity: loading state, success messages and error messages.
 */
public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Event handled by this instance. It is set only by create, before invokeSuspend reads it.
     */
    public Object currentEvent;
    public final HomeActivity activity;

    public HomeStateCollector(HomeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }


    @Override
    public Continuation create(Object event, Continuation continuation) {
        HomeStateCollector collector = new HomeStateCollector(activity, continuation);
        collector.currentEvent = event;
        return collector;
    }

    @Override
    public Object invoke(Object event, Object continuation) {
        HomeStateCollector collector = (HomeStateCollector) create((UiEvent) event, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value is dropped and Unit is returned
        // directly.
        collector.invokeSuspend(result);
        return result;
    }


    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UiEvent event = (UiEvent) currentEvent;
        // A loading event shows or hides progress according to isLoading. Success and error events
        // both hide progress before showing their snackbar. Any other UiEvent is ignored.
        if (event instanceof LoadingEvent) {
            boolean visible = ((LoadingEvent) event).isLoading;
            int defaultMode = HomeActivity.DEFAULT_MODE;
            activity.setProgressVisible(visible);
        } else if (event instanceof SuccessMessageEvent) {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            activity.setProgressVisible(false);
            activity.showSuccessSnackbar(((SuccessMessageEvent) event).message);
        } else if (event instanceof ErrorEvent) {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            activity.setProgressVisible(false);
            activity.showErrorSnackbar(((ErrorEvent) event).message);
        }

        return Unit.INSTANCE;
    }
}
