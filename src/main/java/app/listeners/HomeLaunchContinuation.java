/*
 * Coroutine body that, when run, hides the home screen's progress indicator and then starts the
 * captured Intent from that activity.
 */
package app.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $this_launchActivity;
    public final Intent $this_with;

    public HomeLaunchContinuation(HomeActivity homeActivity, Intent intent, Continuation continuation) {
        super(2, continuation);
        $this_launchActivity = homeActivity;
        $this_with = intent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call builds a new instance with the same activity and Intent; the first argument is
        // not stored.
        return new HomeLaunchContinuation($this_launchActivity, $this_with, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast throws; the body then runs at once with Unit as
        // its result.
        return ((HomeLaunchContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HomeActivity homeActivity = $this_launchActivity;
        // Dismissing first means the indicator is already gone even if startActivity throws.
        homeActivity.dismissProgress();
        homeActivity.startActivity($this_with);
        return Unit.INSTANCE;
    }
}
