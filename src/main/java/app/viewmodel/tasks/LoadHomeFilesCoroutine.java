/*
 * Calls LoadHomeFilesCoroutineKt.loadHomeFiles once with a HomeViewModel and a folder id, packaged
 * as a two-argument suspend lambda. create copies both captured values into a new instance for
 * each run. invokeSuspend uses label to tell the first pass from a resume after the call suspends.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the documents of one folder (loadHomeFiles).
 */
public final class LoadHomeFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeViewModel viewModel;
    /**
     * Passed unchanged as the long second argument of loadHomeFiles; this class applies no check
     * to its value.
     */
    public final long folderId;

    public LoadHomeFilesCoroutine(HomeViewModel viewModel, long folderId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadHomeFilesCoroutine(this.viewModel, this.folderId, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadHomeFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that a resume, which comes back through invokeSuspend, lands
            // in the else branch instead of loading again.
            this.label = 1;
            if (LoadHomeFilesCoroutineKt.loadHomeFiles(this.viewModel, this.folderId, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Returned both after an immediate finish and after a successful resume; the loader's own
        // return value is not used.
        return Unit.INSTANCE;
    }
}
