/*
 * Hands the home screen's PDF paths to ShareFallbackCoroutineKt.shareFallbackCoroutine inside a
 * coroutine. create copies activity and paths into a fresh instance, invokeSuspend makes the
 * single suspending call, and label tells a first run from a resumption.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shares the generated PDF paths from the home screen through a chooser
 * (shareFallbackCoroutine).
 */
public final class SharePdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeActivity activity;
    /**
     * Raw list passed as-is to shareFallbackCoroutine; this class neither reads nor changes it.
     */
    public final ArrayList paths;

    public SharePdfTask(HomeActivity activity, ArrayList paths, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SharePdfTask(this.activity, this.paths, continuation);
    }

    /**
     * Runs the body on a fresh instance and hands back its result, which is
     * COROUTINE_SUSPENDED while the called suspend function waits.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SharePdfTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 means the call has not run yet; it becomes 1 first, so a resumed body does not
        // share twice.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (ShareFallbackCoroutineKt.shareFallbackCoroutine(this.activity, this.paths, this) == suspended) {
                return suspended;
            }
        } else {
            // Resumed once shareFallbackCoroutine completes; an exception from it is rethrown,
            // otherwise Unit is returned.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
