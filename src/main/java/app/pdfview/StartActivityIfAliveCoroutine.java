/*
 * Coroutine body that hides the fragment's loader and then starts the held intent from the
 * fragment's activity. The start happens only while that activity exists and is neither destroyed
 * nor finishing; otherwise the intent is dropped. invoke builds a copy bound to the given
 * continuation and runs the body at once with Unit as its result.
 */
package app.pdfview;

import android.app.Activity;
import android.content.Intent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StartActivityIfAliveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPagesFragment fragment;
    public final Intent intent;

    public StartActivityIfAliveCoroutine(PdfPagesFragment pdfPagesFragment, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.fragment = pdfPagesFragment;
        this.intent = intent;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartActivityIfAliveCoroutine(this.fragment, this.intent, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartActivityIfAliveCoroutine startActivityIfAliveCoroutine = (StartActivityIfAliveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startActivityIfAliveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed incoming result before any UI work.
        ResultKt.throwOnFailure(obj);
        PdfPagesFragment fragment = this.fragment;
        // The loader is hidden before the liveness check, so it is cleared even when the intent is
        // dropped.
        fragment.hideLoading();
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so this check covers detachment
        // as well as a closing activity.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.startActivity(this.intent);
        }
        return Unit.INSTANCE;
    }
}
