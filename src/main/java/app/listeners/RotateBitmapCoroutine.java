/*
 * Runs as a coroutine body for ResultActivity. It advances the activity's rotationDegrees by a
 * quarter turn, shows progress and launches a ResultBitmapTask over the current rotatedBitmap on a
 * new Dispatchers.Default scope. It then flags a fresh detection when select-all mode is on.
 */
package app.listeners;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import helpers.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

/**
 * Turns the result image a further 90 degrees, then rebuilds the bitmap on Dispatchers.Default.
 */
public final class RotateBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The screen whose rotation state and bitmap are read and written. The same activity is shared
     * by every copy made through create.
     */
    public final ResultActivity activity;

    public RotateBitmapCoroutine(ResultActivity resultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = resultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the activity; the value argument is ignored.
        return new RotateBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for each call and runs its body directly. The return value is
        // always Unit.INSTANCE.
        RotateBitmapCoroutine rotateBitmapCoroutine = (RotateBitmapCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        rotateBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any state changes.
        ResultKt.throwOnFailure(result);
        ResultActivity resultActivity = this.activity;
        int degrees = resultActivity.rotationDegrees;
        // Rotate clockwise in 90 degree steps, wrapping back to 0 after 270
        if (degrees == 270) {
            // Only exactly 270 wraps: 180 becomes 270, 270 becomes 0, and any other value simply
            // gains 90.
            resultActivity.rotationDegrees = 0;
        } else {
            degrees += 90;
            resultActivity.rotationDegrees = degrees;
        }
        Bitmap bitmap = resultActivity.rotatedBitmap;
        // A null rotatedBitmap throws here, after rotationDegrees has already changed but before
        // progress is shown.
        Intrinsics.checkNotNull(bitmap);
        resultActivity.showProgress();
        AppHelpers.launch(AppHelpers.createScope(Dispatchers.getDefault()), null, 0, new ResultBitmapTask(bitmap, resultActivity, null), 3);
        // Runs right after the launch, not when the bitmap task finishes. Outside select-all mode,
        // isFirstDetection is left unchanged.
        if (resultActivity.isSelectAllMode) {
            resultActivity.isFirstDetection = true;
        }
        return Unit.INSTANCE;
    }
}
