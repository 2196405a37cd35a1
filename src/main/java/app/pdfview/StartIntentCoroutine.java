/*
 * Coroutine body that hides the fragment's loader and starts the held intent from the fragment's
 * host activity. invoke creates a copy bound to the given continuation and runs that body at once,
 * returning Unit.
 */
package app.pdfview;

import android.content.Intent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StartIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfPagesFragment fragment;
    public final Intent intent;

    public StartIntentCoroutine(PdfPagesFragment pdfPagesFragment, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.fragment = pdfPagesFragment;
        this.intent = intent;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartIntentCoroutine(this.fragment, this.intent, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartIntentCoroutine startIntentCoroutine = (StartIntentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startIntentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.impl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed incoming result, so neither UI step runs.
        ResultKt.throwOnFailure(obj);
        PdfPagesFragment fragment = this.fragment;
        fragment.hideLoading();
        // requireActivity throws IllegalStateException when the fragment is not attached; unlike
        // StartActivityIfAliveCoroutine, no liveness check comes first.
        fragment.requireActivity().startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
