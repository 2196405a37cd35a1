/*
 * Calls RenameFileCoroutineKt.renameFile once with a ViewPdfViewModel, a new name, a FileModel and
 * a favorite flag, wrapped as a two-argument suspend lambda. create copies all four captured
 * values into a fresh instance bound to the new continuation. invokeSuspend makes the call at
 * label 0 and, on a resume, only checks the result for failure.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the viewed document under a new name (renameFile).
 */
public final class RenameFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ViewPdfViewModel viewModel;
    /**
     * Forwarded with file and favorite in this order to renameFile; this class applies no check
     * for an empty or null name.
     */
    public final String newName;
    public final FileModel file;
    public final boolean favorite;

    public RenameFileCoroutine(ViewPdfViewModel viewModel, String newName, FileModel file, boolean favorite, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.newName = newName;
        this.file = file;
        this.favorite = favorite;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All four fields are passed by reference, so the copy and the original point at the same
        // view model and FileModel.
        return new RenameFileCoroutine(this.viewModel, this.newName, this.file, this.favorite, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set first so that a resume after renameFile suspends does not rename a second time.
            this.label = 1;
            if (RenameFileCoroutineKt.renameFile(this.viewModel, this.newName, this.file, this.favorite, this) == suspended) {
                return suspended;
            }
        } else {
            // Rethrows a failure from the resumed call; otherwise the lambda ends with Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
