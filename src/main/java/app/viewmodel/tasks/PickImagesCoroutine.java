/*
 * Calls PickImagesCoroutineKt.PickImagesCoroutine once with a ViewPdfViewModel and an Intent,
 * wrapped as a suspend lambda over a scope and a continuation. invoke builds a new instance via
 * create, then runs invokeSuspend, where label guards against making the call twice.
 */
package app.viewmodel.tasks;

import android.content.Intent;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adds the images picked for the viewed document (PickImagesCoroutine).
 */
public final class PickImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ViewPdfViewModel viewModel;
    /**
     * The Intent is stored and forwarded as is; create shares the same Intent reference with each
     * copy rather than copying it.
     */
    public final Intent data;

    public PickImagesCoroutine(ViewPdfViewModel viewModel, Intent data, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickImagesCoroutine(this.viewModel, this.data, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts both arguments before creating the copy; the scope itself is not used by the body.
        return ((PickImagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Changed before the call because the callee may resume this instance later, and the
            // else branch must then run instead of picking again.
            this.label = 1;
            if (PickImagesCoroutineKt.PickImagesCoroutine(this.viewModel, this.data, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
