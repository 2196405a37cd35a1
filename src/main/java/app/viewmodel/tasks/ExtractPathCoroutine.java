/*
 * Calls ExtractPathCoroutineKt.ExtractPathCoroutine once for a CreateNewPdfViewModel with
 * folderName and cacheSize, packaged as a two-argument suspend lambda. create rebuilds it with the
 * same captured values for a new continuation. invokeSuspend moves label from 0 to 1 around the
 * one suspension point.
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
 * Writes the editor's pages to a PDF under the given name and quality (ExtractPathCoroutine).
 */
public final class ExtractPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CreateNewPdfViewModel viewModel;
    public final String folderName;
    public final int cacheSize;

    /**
     * The arity 2 given to SuspendLambda matches Function2; continuation is the completion that
     * receives the body's outcome.
     */
    public ExtractPathCoroutine(CreateNewPdfViewModel viewModel, String folderName, int cacheSize, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.folderName = folderName;
        this.cacheSize = cacheSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExtractPathCoroutine(this.viewModel, this.folderName, this.cacheSize, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExtractPathCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // A failed result arriving at label 0 throws here, before label changes and before the
            // task function runs.
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (ExtractPathCoroutineKt.ExtractPathCoroutine(this.viewModel, this.folderName, this.cacheSize, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // The task function's own return value is dropped; the lambda completes with Unit.
        return Unit.INSTANCE;
    }
}
