/*
 * Coroutine body that hides HomeActivity's progress indicator and then starts the stored intent
 * from that activity. invoke builds a fresh copy through create and runs invokeSuspend on it at
 * once with Unit, so the body completes without suspending and Unit is returned.
 */
package app.listeners;

import android.content.Intent;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class StartActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $tmp0;
    public final Intent $tmp1;

    public StartActivityCoroutine(HomeActivity homeActivity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = homeActivity;
        this.$tmp1 = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same activity and intent, and only the continuation differs.
        return new StartActivityCoroutine(this.$tmp0, this.$tmp1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartActivityCoroutine coroutine = (StartActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any UI work runs.
        ResultKt.throwOnFailure(obj);
        int clinit = HomeActivity.$r8$clinit;
        HomeActivity homeActivity = this.$tmp0;
        homeActivity.setProgressVisible(false);
        homeActivity.startActivity(this.$tmp1);
        return Unit.INSTANCE;
    }
}
