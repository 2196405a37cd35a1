/*
 * Result callbacks for ResultActivity, one per variant, and each first dismisses the activity's
 * progress indicator. Variant 0 returns the given CropPoints to the caller under the CROP_POINTS
 * extra with RESULT_OK and finishes. Variant 1 rotates a loaded Bitmap by the crop orientation
 * from the view model and posts follow-up work to the source frame. Any other variant finishes
 * only when given true.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import kotlin.Unit;

import logging.CompositeLogger;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

import logging.Logger2;

public final class ResultCallbacks extends FunctionBase implements Function1 {
    public final ResultActivity activity;
    public final int variant;

    public ResultCallbacks(ResultActivity resultActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Integer num = null;
        ResultActivity resultActivity = this.activity;
        switch (i) {
            case 0:
                CropPoints cropPoints = (CropPoints) obj;
                resultActivity.dismissProgress();
                // Passing null removes every pending callback and message on mainHandler, so none
                // of its queued work runs after the activity finishes.
                resultActivity.mainHandler.removeCallbacksAndMessages((Object) null);
                Intent intent = new Intent();
                intent.putExtra("CROP_POINTS", cropPoints);
                resultActivity.setResult(-1, intent);
                resultActivity.finish();
                return unit;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                resultActivity.dismissProgress();
                resultActivity.needsRotationCorrection = true;
                CropPoints cropPoints2 = resultActivity.getViewModel().cropPoints;
                // With no crop points the rotation is 0 degrees.
                resultActivity.rotationDegrees = cropPoints2 != null ? cropPoints2.getOrientation() : 0;
                Intrinsics.checkNotNull(bitmap);
                Matrix matrix = new Matrix();
                matrix.postRotate((float) resultActivity.rotationDegrees);
                // Rotating by 90 or 270 degrees swaps width and height: a 3000x4000 bitmap with
                // orientation 90 becomes 4000x3000. The true flag asks for filtered resampling.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Intrinsics.checkNotNull(createBitmap);
                resultActivity.rotatedBitmap = createBitmap;
                Logger2 logger2 = CompositeLogger.logger;
                Integer valueOf = Integer.valueOf(createBitmap.getWidth());
                // rotatedBitmap was just assigned a non-null bitmap, so num is always set here and
                // the log reports both dimensions of the rotated image.
                Bitmap bitmap2 = resultActivity.rotatedBitmap;
                if (bitmap2 != null) {
                    num = Integer.valueOf(bitmap2.getHeight());
                }
                String message = "ORIGINAL BITMAP:: width: " + valueOf + " | height:" + num;
                Logger2.log(resultActivity.logTag, message);
                // Posting runs ResultActionRunnable later on the UI thread, after the work already
                // queued there, instead of inside this callback.
                resultActivity.getBinding().sourceFrame.post(new ResultActionRunnable(resultActivity, 6));
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                resultActivity.dismissProgress();
                Intrinsics.checkNotNull(bool);
                // A false value only dismisses progress and leaves the screen open.
                if (bool.booleanValue()) {
                    resultActivity.finish();
                }
                return unit;
        }
    }
}
