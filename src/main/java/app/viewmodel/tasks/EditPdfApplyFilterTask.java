/*
 * Calls EditPdfApplyFilterTaskKt.EditPdfApplyFilterTask once with an EditPdfViewModel, a progress
 * value and a forceRefresh flag, wrapped as a two-argument suspend lambda. invoke clones the
 * lambda through create and runs invokeSuspend on the clone. The state field label separates the
 * first run from a resume after suspension.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Applies filter index progress to the page being edited (EditPdfApplyFilterTask).
 */
public final class EditPdfApplyFilterTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final EditPdfViewModel viewModel;
    /**
     * Passed unchanged to the task function together with forceRefresh; create copies both, so
     * every clone calls it with the same values.
     */
    public final int progress;
    public final boolean forceRefresh;

    public EditPdfApplyFilterTask(EditPdfViewModel viewModel, int progress, boolean forceRefresh, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.progress = progress;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditPdfApplyFilterTask(this.viewModel, this.progress, this.forceRefresh, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditPdfApplyFilterTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call because the callee receives this as its continuation and may
            // resume it. On resume label is 1, and the result is only checked for failure.
            this.label = 1;
            if (EditPdfApplyFilterTaskKt.EditPdfApplyFilterTask(this.viewModel, this.progress, this.forceRefresh, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
