/*
 * Runs no-argument actions for a CameraActivity. invoke calls perform for every actionId, and
 * perform does the choosing. 1 toggles auto-capture when the app config reports edge detection as
 * available, and shows an error otherwise. 2 closes the activity and 3 takes a plain picture. Any
 * other id checks the captured crop points and may send them back to the caller.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.QuickScanApp;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import config.AppConfigManager;
import kotlin.jvm.functions.Function0;
import app.utils.AppUtils;
import kotlin.Pair;

public final class CameraAction extends ke.j_2 implements Function0 {
   public final int actionId;
   public final CameraActivity activity;

   public CameraAction(CameraActivity activity, int actionId) {
      super(0);
      this.actionId = actionId;
      this.activity = activity;
   }

   /**
    * Every case calls the same perform, so the id matters only inside perform.
    */
   @Override
   public final Object invoke() {
      xd.j_2 unit = xd.j_2.a;
      switch(this.actionId) {
         case 1:
            perform();
            break;
         case 2:
            perform();
            break;
         case 3:
            perform();
            break;
         default:
            perform();
      }

      return unit;
   }

   public final void perform() {
      switch(this.actionId) {
         case 1: {
            QuickScanApp app = QuickScanApp.instance;
            // When edge detection is unavailable, the capture mode stays unchanged and only the
            // error is shown.
            if (AppConfigManager.getInstance().edgeDetectionAvailable) {
               CameraActivity activity = this.activity;
               // Flips the current flag, so true becomes false and false becomes true.
               activity.setAutoCaptureMode(!activity.autoCapture);
            } else {
               this.activity.showErrorSnackbar(this.activity.getString(R.string.edge_detection_error_message));
            }
            break;
         }
         case 2:
            this.activity.finish();
            break;
         case 3:
            CameraActivity.takeSimplePicture(this.activity);
            break;
         default: {
            int noFlags = CameraActivity.NO_FLAGS;
            // An empty point list stops here with the take-at-least-one-image error.
            if (!this.activity.getViewModel().cropPoints.isEmpty()) {
               Dialog appDialog = AppUtils.dialog;
               // checkCropLimit gets the number of points. Its first value says whether to go on,
               // and its second holds the message shown when it says no.
               Pair limitCheck = AppUtils.checkCropLimit(this.activity, this.activity.getViewModel().cropPoints.size());
               if (((Boolean) limitCheck.getFirst()).booleanValue()) {
                  // Points are returned only when the activity was opened with action
                  // GET_RESULT_BACK. Otherwise a passing check does nothing further here.
                  if (Intrinsics.areEqual(this.activity.action, "GET_RESULT_BACK")) {
                     Intent result = new Intent();
                     result.putExtra("CROP_POINTS", this.activity.getViewModel().cropPoints);
                     // -1 is Activity.RESULT_OK. The points travel in the CROP_POINTS extra.
                     this.activity.setResult(-1, result);
                     this.activity.finish();
                  }
               } else {
                  this.activity.showErrorSnackbar((String) limitCheck.getSecond());
               }
            } else {
               this.activity.showErrorSnackbar(this.activity.getString(R.string.please_take_atleast_one_image));
            }
         }
      }

   }
}
