/*
 * Wraps one call of updateFileCoroutine, with the view model and page bitmaps, as a two-argument
 * suspend lambda. invoke builds a fresh copy through create and runs invokeSuspend on it. The
 * label field records whether the call has started, so a resumed copy returns Unit instead of
 * calling again.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the edited pages back into the document (updateFileCoroutine).
 */
public final class UpdateFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final EditPdfViewModel viewModel;
    public final ArrayList bitmaps;

    public UpdateFileCoroutine(EditPdfViewModel viewModel, ArrayList bitmaps, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmaps = bitmaps;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateFileCoroutine(this.viewModel, this.bitmaps, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that, when a suspended call resumes this object,
            // invokeSuspend takes the else branch.
            this.label = 1;
            if (UpdateFileCoroutineKt.updateFileCoroutine(this.viewModel, this.bitmaps, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume, obj is the suspended call's outcome, and a failure is rethrown here.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
