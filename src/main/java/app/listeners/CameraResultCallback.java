/*
 * One callback type for CameraActivity, with behavior chosen by kind. Kind 0 takes a Boolean
 * permission answer. On grant it logs the autoCapture setting and posts a CameraRunnable of kind 3
 * onto the preview view; on denial it shows a toast and dismisses the activity's dialog. Any other
 * kind takes a captured image Uri, wraps it in CropPoints and launches ResultActivity through the
 * activity's launcher. Every path returns Unit.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.CropPoints;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity;

import app.ui.binding.CameraBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.CompositeLogger;
import reflection.FunctionBase;
import results.ResultCallback;

public final class CameraResultCallback extends FunctionBase implements Function1 {
   public final CameraActivity activity;
   public final int kind;

   public CameraResultCallback(CameraActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      CameraActivity activity;
      StringBuilder message;
      logging.Logger2 logger;
      switch(this.kind) {
         case 0:
            // Unboxing throws NullPointerException for a null value and ClassCastException for a
            // non-Boolean one.
            if ((Boolean)value) {
               logger = CompositeLogger.logger;
               message = new StringBuilder();
               message.append("checkPermissionAndStartCamera: before binding camera useCase autoCapture: ");
               message.append(this.activity.autoCapture);
               logger.log2(message.toString());
               CameraBinding binding = this.activity.mBinding;
               // mBinding must already be set when the permission is granted; otherwise the
               // uninitialized-property exception is thrown and the camera is not started.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               activity = this.activity;
               CameraRunnable startCamera = new CameraRunnable(activity, 3);
               // View.post puts the runnable on the view's message queue, so the camera starts
               // later on the UI thread, not inside this invoke call.
               binding.previewView.post(startCamera);
            } else {
               activity = this.activity;
               String text = activity.getString(R.string.allow_camera_permission);
               activity.showToast(text);
               this.activity.getDialog().dismiss();
            }
            break;
         default:
            Uri uri = (Uri)value;
            // Progress is dismissed before the null check, so it is hidden even when uri is null
            // and checkNotNull throws.
            this.activity.dismissProgress();
            Intrinsics.checkNotNull(uri);
            // Only the Uri string is set. The coordinates stay at 0.0F, with filter 0 and
            // orientation 0.
            CropPoints points = new CropPoints(null, uri.toString(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 0, 0);
            Intent intent = new Intent(this.activity, ResultActivity.class);
            // ResultActivity receives the points under the key "CROP_POINTS" and the activity's
            // current action under "Action".
            intent.putExtra("CROP_POINTS", points);
            intent.putExtra("Action", this.activity.action);
            // The launched activity's outcome goes to a ResultCallback of kind 1 bound to this
            // same CameraActivity.
            ResultCallback callback = new ResultCallback(1, this.activity);
            this.activity.getActivityLauncher().launch(intent, callback);
      }

      return unit;
   }
}
