/*
 * Calls ExtractTextCoroutine2Kt.ExtractTextCoroutine2 once for a CreateNewPdfViewModel, shaped as
 * a two-argument suspend lambda taking a scope and a continuation. Each invoke creates its own
 * instance via create, so the label state is never shared between runs, though all runs use the
 * same view model.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the text of the editor's pages (ExtractTextCoroutine2).
 */
public final class ExtractTextCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means the call has not been made yet; it becomes 1 before the call so a resume does not
     * repeat it.
     */
    public int label;
    public final CreateNewPdfViewModel viewModel;

    public ExtractTextCoroutine2(CreateNewPdfViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExtractTextCoroutine2(this.viewModel, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExtractTextCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (ExtractTextCoroutine2Kt.ExtractTextCoroutine2(this.viewModel, this) == suspended) {
                return suspended;
            }
        } else {
            // Resume path: rethrows a failure passed back by the callee; otherwise it finishes
            // with Unit without calling the function again.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
