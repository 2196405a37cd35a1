/*
 * Calls FilterImageCoroutineKt.filterImage once with a CreateNewPdfViewModel and a filter index,
 * as a suspend lambda over a scope and a continuation. invoke copies the lambda through create and
 * runs invokeSuspend, whose label field keeps the call from running twice when the lambda resumes.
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
 * Applies a filter index to the current editor page (filterImage).
 */
public final class FilterImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CreateNewPdfViewModel viewModel;
    /**
     * Forwarded unchanged as the second argument of filterImage; create copies it into every new
     * instance.
     */
    public final int filterIndex;

    public FilterImageCoroutine(CreateNewPdfViewModel viewModel, int filterIndex, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.filterIndex = filterIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterImageCoroutine(this.viewModel, this.filterIndex, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only label 0 reaches the call; any other value is treated as a resume and just checks
        // the incoming result.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // this is passed as the continuation, so when filterImage finishes after suspending,
            // it resumes this instance with label 1.
            if (FilterImageCoroutineKt.filterImage(this.viewModel, this.filterIndex, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
