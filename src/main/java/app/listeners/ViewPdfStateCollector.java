/*
 * Coroutine body that applies one UiEvent to ViewPdfActivity. It shows or hides the progress
 * indicator and shows a success or error snackbar. h builds a fresh instance through d, stores the
 * event in its state field, and runs n on it straight away. Event types other than the three
 * handled ones are ignored.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;

import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessEvent;
import ui.insets.UiEvent;

public final class ViewPdfStateCollector extends de.g_2 implements je.p_2 {

    /**
     * The event this instance handles. d sets it before n reads it, and each instance holds
     * exactly one event.
     */
    public Object state;
    public final ViewPdfActivity activity;

    public ViewPdfStateCollector(ViewPdfActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object state, kotlin.coroutines.Continuation continuation) {
        ViewPdfStateCollector viewPdfLambda = new ViewPdfStateCollector(activity, continuation);
        viewPdfLambda.state = state;
        return viewPdfLambda;
    }

    @Override
    public final Object h(Object uiEvent, Object continuation) {
        // Each event gets its own instance, so concurrent calls never overwrite each other's state
        // field.
        ViewPdfStateCollector viewPdfLambda = (ViewPdfStateCollector) d((UiEvent) uiEvent, (kotlin.coroutines.Continuation) continuation);
        xd.j_2 unit = xd.j_2.a;
        viewPdfLambda.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        // Rethrows if the passed object is a Kotlin Result failure; otherwise handling goes on.
        ResultKt.throwOnFailure(obj);
        UiEvent state = (UiEvent) this.state;
        ViewPdfActivity activity = this.activity;
        if (state instanceof LoadingEvent) {
            // A loading event drives the progress indicator both ways. Success and error events
            // always hide it first, so a finished task never leaves it visible.
            if (((LoadingEvent) state).loading) {
                activity.showProgress();
            } else {
                activity.dismissProgress();
            }
        } else if (state instanceof SuccessEvent) {
            activity.dismissProgress();
            activity.showSuccessSnackbar(((SuccessEvent) state).message);
        } else if (state instanceof ErrorEvent) {
            activity.dismissProgress();
            activity.showErrorSnackbar(((ErrorEvent) state).message);
        }
        return xd.j_2.a;
    }

}
