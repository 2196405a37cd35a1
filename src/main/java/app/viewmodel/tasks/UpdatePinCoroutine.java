/*
 * Wraps one call of updatePinCoroutine as a two-argument suspend lambda, passing the file, home
 * view model, pin and flag through unchanged. invoke copies the captured values into a new
 * instance via create and runs its body once. label goes from 0 to 1 before the call, so a later
 * resume only checks for failure and returns Unit.
 */
package app.viewmodel.tasks;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets (flag 1) or clears (null pin, flag 0) the PIN of a file's folder (updatePinCoroutine).
 */
public final class UpdatePinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FileModel file;
    public final HomeViewModel viewModel;
    public final String pin;
    public final int flag;

    public UpdatePinCoroutine(FileModel file, HomeViewModel viewModel, String pin, int flag, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.viewModel = viewModel;
        this.pin = pin;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; each call yields a new instance with label 0, so each
        // run starts its own state machine.
        return new UpdatePinCoroutine(this.file, this.viewModel, this.pin, this.flag, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePinCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // The call's own result is dropped; only the suspension marker matters, and it is
            // returned up so the caller waits for the resume.
            if (UpdatePinCoroutineKt.updatePinCoroutine(this.file, this.viewModel, this.pin, this.flag, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
