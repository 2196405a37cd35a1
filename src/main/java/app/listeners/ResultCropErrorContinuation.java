/*
 * Coroutine body for ResultActivity that reports a crop failure. It shows an error snackbar with
 * the literal text CROP_ERROR and then hides the progress indicator.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultCropErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultActivity $this_launchActivity;

    public ResultCropErrorContinuation(ResultActivity resultActivity, Continuation continuation) {
        super(2, continuation);
        $this_launchActivity = resultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its first argument and passes only the captured activity on to the new
        // instance.
        return new ResultCropErrorContinuation($this_launchActivity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast throws; the body runs immediately with Unit as
        // its result.
        return ((ResultCropErrorContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BaseActivity baseActivity = $this_launchActivity;
        // The snackbar text is passed as a fixed string, not looked up from string resources.
        baseActivity.showErrorSnackbar("CROP_ERROR");
        baseActivity.dismissProgress();
        return Unit.INSTANCE;
    }
}
