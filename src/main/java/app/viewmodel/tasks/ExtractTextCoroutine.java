/*
 * Calls ExtractTextCoroutineKt.extractTextCoroutine once with a ViewPdfViewModel, wrapped as a
 * suspend lambda over a CoroutineScope and a Continuation. invoke makes a new instance via create
 * and then runs its invokeSuspend. label, going from 0 to 1, tells the first pass from a resume.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the text of the viewed document's pages (extractTextCoroutine).
 */
public final class ExtractTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ViewPdfViewModel viewModel;

    public ExtractTextCoroutine(ViewPdfViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExtractTextCoroutine(this.viewModel, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to CoroutineScope and obj2 to Continuation; an argument of another type fails
        // with ClassCastException before any work starts.
        return ((ExtractTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // When the callee suspends, COROUTINE_SUSPENDED is handed up to the caller, and this
            // instance is resumed later through invokeSuspend with label already 1.
            if (ExtractTextCoroutineKt.extractTextCoroutine(this.viewModel, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
