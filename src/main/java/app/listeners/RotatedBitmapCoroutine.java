/*
 * Coroutine body that acts on the outcome of producing a rotated bitmap for the result screen.
 * With a bitmap, it dismisses progress on the UI thread and launches ResultBitmapTask on the
 * default dispatcher. With null, it logs, shows an error snackbar, and finishes the activity later
 * through the main handler.
 */
package app.listeners;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.Logger2;
import kotlinx.coroutines.Dispatchers;
import util.CollectionUtils;

public final class RotatedBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ResultActivity activity;

    public RotatedBitmapCoroutine(Bitmap bitmap, ResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RotatedBitmapCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RotatedBitmapCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Bitmap bitmap = this.bitmap;
        ResultActivity activity = this.activity;

        if (bitmap != null) {
            // Progress is closed through the UI-thread variant before the follow-up task is
            // launched.
            activity.dismissProgressOnUiThread();
            // ResultBitmapTask receives the same bitmap and activity and runs on the default
            // dispatcher, which is meant for CPU-bound work.
            CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getDefault()), null, 0, new ResultBitmapTask(bitmap, activity, null), 3);
        } else {
            Logger2.log(activity.logTag, "generate rotatedBitmap null");
            activity.showErrorSnackbar(activity.getString(R.string.take_picture_going_back));
            // The delay is 2000 milliseconds, so the snackbar stays visible for two seconds before
            // action 5 finishes the activity.
            activity.mainHandler.postDelayed(new ResultActionRunnable(activity, 5), 2000L);
        }
        return Unit.INSTANCE;
    }
}
