package app.listeners;

import android.graphics.Bitmap;

import continuations.Resumable;
import coroutines.AppDispatchers;
import coroutines.TaskScope;
import functions.TwoArgFunction;
import helpers.AppHelpers;
import results.VoidResult;
import suspending.SuspendTask;

import com.google.android.gms.internal.play_billing.u2_2;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

/**
 * Turns the result image a further 90 degrees, then rebuilds the bitmap on AppDispatchers.compute.
 */
public final class RotateBitmapCoroutine extends SuspendTask implements TwoArgFunction {
    public final ResultActivity activity;

    public RotateBitmapCoroutine(ResultActivity resultActivity, Resumable continuation) {
        super(2, continuation);
        this.activity = resultActivity;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new RotateBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for each call and runs its body directly. The return value is
        // always VoidResult.VALUE.
        RotateBitmapCoroutine rotateBitmapCoroutine = (RotateBitmapCoroutine) create((TaskScope) scope, (Resumable) completion);
        VoidResult unit = VoidResult.VALUE;
        rotateBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u2_2.B(result);
        ResultActivity resultActivity = this.activity;
        int degrees = resultActivity.rotationDegrees;
        // Rotate clockwise in 90 degree steps, wrapping back to 0 after 270
        if (degrees == 270) {
            resultActivity.rotationDegrees = 0;
        } else {
            degrees += 90;
            resultActivity.rotationDegrees = degrees;
        }
        Bitmap bitmap = resultActivity.rotatedBitmap;
        u2_2.e(bitmap);
        resultActivity.showLoading();
        // launch returns without waiting, so the select-all flag below is set before the bitmap
        // task finishes.
        AppHelpers.launch(AppHelpers.createScope(AppDispatchers.compute), null, 0, new ResultBitmapTask(bitmap, resultActivity, null), 3);
        if (resultActivity.isSelectAllMode) {
            resultActivity.isFirstDetection = true;
        }
        return VoidResult.VALUE;
    }
}
