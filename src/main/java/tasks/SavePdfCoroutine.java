/*
 * Hands the view model, the chosen documents and the quality on to FileScanCoroutine and ends with
 * Unit once it has finished. create copies the three captured values into a fresh instance for the
 * new continuation, and invoke runs that instance's invokeSuspend at once. label holds the step: 0
 * on the first run, 1 on the resume after a suspension.
 */
package tasks;

import app.viewmodel.tasks.FileScanCoroutineKt;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds one PDF per chosen document at the given quality for sharing from home
 * (FileScanCoroutine).
 */
public final class SavePdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeViewModel viewModel;
    public final ArrayList selection;
    public final int quality;

    public SavePdfCoroutine(HomeViewModel viewModel, ArrayList selection, int quality, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selection = selection;
        this.quality = quality;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePdfCoroutine(this.viewModel, this.selection, this.quality, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePdfCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so a resume takes the else branch and FileScanCoroutine is not
            // started twice.
            this.label = 1;
            // Passing this as the continuation means the resume calls invokeSuspend again.
            if (FileScanCoroutineKt.FileScanCoroutine(this.viewModel, this.selection, this.quality, this) == suspended) {
                return suspended;
            }
        } else {
            // On resume obj carries FileScanCoroutine's outcome: a failure is rethrown here, and a
            // success value is dropped.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
