/*
 * Coroutine body that closes the progress shown by the PDF screen and then starts the activity
 * described by the intent it holds. invoke builds a fresh instance through create and runs it
 * straight away. create ignores its first argument and copies over the activity and the intent.
 */
package app.listeners;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SharePdfIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateNewPdfActivity activity;
    public final Intent intent;

    public SharePdfIntentCoroutine(CreateNewPdfActivity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SharePdfIntentCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SharePdfIntentCoroutine(this.activity, this.intent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Progress is dismissed before startActivity, so it is closed even if starting the
        // activity throws.
        this.activity.dismissProgress();
        this.activity.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
