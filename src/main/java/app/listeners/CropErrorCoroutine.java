package app.listeners;

import com.google.android.gms.internal.play_billing.u2_2;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import app.coroutine.context.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.runtime.Unit;

/**
 * Coroutine body for a failed crop. It shows the error and then hides progress.
 */
public final class CropErrorCoroutine extends ContinuationImpl implements Function2 {
    public final ResultActivity activity;

    /**
     * called when crop error occurs
     * @param activity {@link ResultActivity}
     * @param proceed {@link Continuation}
     */
    public CropErrorCoroutine(ResultActivity activity, Continuation proceed) {
        super(2, proceed);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object proceed) {
        CropErrorCoroutine coroutine = (CropErrorCoroutine) create((CoroutineScope) scope, (Continuation) proceed);
        coroutine.resume(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation proceed) {
        return new CropErrorCoroutine(activity, proceed);
    }

    @Override
    public final Object resume(Object obj) {
        u2_2.B(obj);
        // The literal text is shown as-is, not a string resource.
        activity.showErrorSnackbar("CROP_ERROR");
        activity.dismissProgress();
        return Unit.INSTANCE;
    }
}
