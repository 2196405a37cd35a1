/*
 * Coroutine body that hides the fragment's loading indicator and then starts the held intent
 * through the fragment. invoke creates a copy bound to the given continuation and runs that body
 * at once with Unit as its result, so both steps happen in one pass with no suspension point.
 */
package app.pdfview;

import android.content.Intent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class LaunchIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPagesFragment fragment;
    public final Intent intent;

    public LaunchIntentCoroutine(PdfPagesFragment pdfPagesFragment, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.fragment = pdfPagesFragment;
        this.intent = intent;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchIntentCoroutine(this.fragment, this.intent, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LaunchIntentCoroutine launchIntentCoroutine = (LaunchIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchIntentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, so neither the loader nor the
        // activity start is touched after an earlier error.
        ResultKt.throwOnFailure(obj);
        PdfPagesFragment fragment = this.fragment;
        fragment.hideLoading();
        // The start goes through the fragment rather than its activity, so the fragment must still
        // be attached when this runs.
        fragment.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
