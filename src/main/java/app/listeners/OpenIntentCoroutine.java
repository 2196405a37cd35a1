package app.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine body that hides the home screen's progress indicator and then starts the given intent.
 */
public final class OpenIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final Intent intent;

    /**
     * dismiss the progress and open the given intent
     * @param activity {@link HomeActivity}
     * @param intent {@link Intent}
     * @param proceed {@link Continuation}
     */
    public OpenIntentCoroutine(HomeActivity activity, Intent intent, Continuation proceed) {
        super(2, proceed);
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Runs invokeSuspend synchronously on a fresh copy and returns Unit whatever it returns.
     */
    @Override
    public Object invoke(Object scope, Object proceed) {
        OpenIntentCoroutine coroutine = (OpenIntentCoroutine) create((CoroutineScope) scope, (Continuation) proceed);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation proceed) {
        return new OpenIntentCoroutine(activity, intent, proceed);
    }

    /**
     * Progress is dismissed first, then the activity is started, both on the calling thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeActivity activity = this.activity;
        activity.dismissProgress();
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
