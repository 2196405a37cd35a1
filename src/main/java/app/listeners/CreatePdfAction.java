/*
 * Runs the options of a dialog in CreateNewPdfActivity. invoke always calls perform, and each
 * branch of perform first dismisses the dialog. 0 requests the camera permissions through the
 * activity's permission requester. 1 opens the system document picker for several images if the
 * crop limit allows, and otherwise starts the purchase flow with the limit message. 2 focuses the
 * document name field for editing, and any other id asks the activity to confirm a delete.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.camera.Listener;
import kotlin.jvm.functions.Function0;
import app.ui.binding.CreateNewPdfBindingBase;
import app.utils.AppUtils;
import kotlin.Pair;

public final class CreatePdfAction extends ke.j_2 implements Function0 {
   public final int actionId;
   public final Dialog dialog;
   public final CreateNewPdfActivity activity;

   public CreatePdfAction(Dialog dialog, CreateNewPdfActivity activity, int actionId) {
      super(0);
      this.actionId = actionId;
      this.dialog = dialog;
      this.activity = activity;
   }

   /**
    * The id itself is ignored here, since every case goes to perform.
    */
   @Override
   public final Object invoke() {
      xd.j_2 unit = xd.j_2.a;
      switch(this.actionId) {
         case 0:
            perform();
            break;
         case 1:
            perform();
            break;
         case 2:
            perform();
            break;
         default:
            perform();
      }

      return unit;
   }

   public final void perform() {
      int actionId = this.actionId;
      CreateNewPdfActivity activity = this.activity;
      Dialog dialog = this.dialog;
      switch(actionId) {
         case 0: {
            // The dialog is dismissed before anything else, so it closes even if a later step
            // throws.
            dialog.dismiss();
            Listener permissionHelper = activity.permissionRequester;
            // permissionRequester must be set before this runs, or an exception naming
            // permissionHelper is thrown.
            if (permissionHelper == null) {
               Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
               throw null;
            }

            Dialog appDialog = AppUtils.dialog;
            String[] permissions = AppUtils.cameraPermissions();
            String message = activity.getString(R.string.allow_camera_permission);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The rationale text is the allow-camera string, and the outcome goes to a
            // PermissionResultCallback built with the activity and 9.
            permissionHelper.request(permissions, message, new PermissionResultCallback(activity, 9));
            break;
         }
         case 1: {
            dialog.dismiss();
            Dialog appDialog = AppUtils.dialog;
            int defaultValue = CreateNewPdfActivity.DEFAULT_VALUE;
            // The check uses the view model's current crop count. A false first value sends the
            // second value, a message, to launchPurchase instead of opening the picker.
            Pair limitCheck = AppUtils.checkCropLimit(activity, activity.getViewModel().cropCount);
            if (((Boolean) limitCheck.getFirst()).booleanValue()) {
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
               intent.setType("*/*");
               intent.addCategory("android.intent.category.OPENABLE");
               intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
               intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);

               // If no app handles OPEN_DOCUMENT, launch throws ActivityNotFoundException, which
               // is turned into an error snackbar rather than a crash.
               try {
                  // Picked images come back through a CreateNewPdfResultCallback built with the
                  // activity and 2.
                  activity.getActivityLauncher().launch(intent, new CreateNewPdfResultCallback(activity, 2));
               } catch (ActivityNotFoundException e) {
                  activity.showErrorSnackbar("No file picker app found");
               }
            } else {
               activity.launchPurchase((String) limitCheck.getSecond());
            }
            break;
         }
         case 2: {
            dialog.dismiss();
            CreateNewPdfBindingBase binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            TextInputEditText docNameInput = binding.docNameInput;
            // Focus the field and select the whole name so typing replaces it, then show the
            // keyboard.
            docNameInput.requestFocus();
            docNameInput.selectAll();
            AppUtils.showKeyboard(activity, docNameInput);
            break;
         }
         default: {
            dialog.dismiss();
            int defaultValue = CreateNewPdfActivity.DEFAULT_VALUE;
            // The dialog is already gone when the delete confirmation appears. true is passed to
            // confirmDelete.
            activity.confirmDelete(true);
         }
      }

   }
}
