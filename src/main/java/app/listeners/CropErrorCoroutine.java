/*
 * Coroutine body that reports a crop failure on the result screen: it shows an error snackbar with
 * the fixed text CROP_ERROR, then dismisses the progress indicator. invoke makes a fresh copy
 * through create, runs that copy's body at once and returns Unit.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CropErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation proceed) {
        return new CropErrorCoroutine(activity, proceed);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, so neither UI call runs in that case.
        ResultKt.throwOnFailure(obj);
        // The snackbar text is this literal string, not a localized string resource.
        activity.showErrorSnackbar("CROP_ERROR");
        activity.dismissProgress();
        return Unit.INSTANCE;
    }
}
