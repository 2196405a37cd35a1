/*
 * Runs the pages fragment's event collection as a coroutine state machine. The machine collects
 * the view model's event flow with collectLatest and hands each event to a new UiEventCollector,
 * so a newer event cancels the handling of the previous one. label records whether the collection
 * has started, and a resume only checks the result.
 */
package app.pdfview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Collects the viewer's state for the pages fragment (viewPdfCollectContinuation).
 */
public final class LifecycleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 once collectLatest has been called, so a resume skips straight
     * to the failure check.
     */
    public int label;
    public final PdfPagesFragment fragment;

    public LifecycleTask(PdfPagesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried over; the scope passed as obj is not kept.
        return new LifecycleTask(this.fragment, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // Setting label before the call means that, if collectLatest suspends, the later
            // resume enters the else branch instead of starting a second collection.
            if (kotlinx.coroutines.flow.FlowKt.collectLatest(this.fragment.getViewModel().getEventFlow(), new UiEventCollector(this.fragment, null), this) == suspended) {
                return suspended;
            }
        } else {
            // A failure delivered on resume is rethrown here rather than returned.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
