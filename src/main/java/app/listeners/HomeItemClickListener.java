/*
 * Handles taps on the entries of a file's bottom sheet in HomeActivity, with the entry chosen by
 * kind, and every kind first dismisses the sheet. Kind 0 saves the file to the gallery, asking for
 * storage permission first on API 28 and below. Kind 1 opens the share sheet. Any other kind asks
 * for delete confirmation and hands the FileModel to a HomeActionCallback of kind 1, whose primary
 * action deletes it.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.alerts.AppDialog;
import app.camera.Listener;
import collections.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import permissions.PermissionCallback;
import app.mlkit.logging.ScopeProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.viewmodel.tasks.SaveToGalleryTask;
import app.utils.AppUtils;
import kotlin.coroutines.Continuation;

public final class HomeItemClickListener implements View.OnClickListener {
   public final BottomSheetDialog bottomSheet;
   public final FileModel fileModel;
   public final HomeActivity homeActivity;
   public final int kind;

   public HomeItemClickListener(BottomSheetDialog bottomSheet, HomeActivity homeActivity, FileModel fileModel, int kind) {
      this.kind = kind;
      this.bottomSheet = bottomSheet;
      this.homeActivity = homeActivity;
      this.fileModel = fileModel;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      FileModel fileModel = this.fileModel;
      HomeActivity homeActivity = this.homeActivity;
      BottomSheetDialog bottomSheet = this.bottomSheet;
      int mode;
      Dialog dialog;
      switch(kind) {
         case 0:
            mode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
            bottomSheet.dismiss();
            // SDK_INT 28 or lower requests WRITE_EXTERNAL_STORAGE through the permission helper.
            // SDK_INT 29 or higher launches SaveToGalleryTask at once, with no request.
            if (Build.VERSION.SDK_INT <= 28) {
               Listener permissionHelper = homeActivity.permissionHelper;
               // permissionHelper must be set before this tap arrives; otherwise the
               // uninitialized-property exception is thrown after the sheet has already closed.
               if (permissionHelper == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                  throw null;
               }

               dialog = AppUtils.dialog;
               String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
               String message = homeActivity.getString(R.string.allow_save_doc_permission);
               Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
               // The FileModel goes to a PermissionCallback of kind 4. Nothing is saved here, and
               // what follows the user's answer is up to that callback.
               PermissionCallback callback = new PermissionCallback(homeActivity, 4, fileModel);
               permissionHelper.request(permissions, message, callback);
            } else {
               HomeViewModel model = homeActivity.getViewModel();
               // The save runs on the IO dispatcher in the view model's scope; the click handler
               // returns without waiting for it.
               CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, (s, c) -> new SaveToGalleryTask(model, fileModel).run((Continuation) c), 2);
            }
            break;
         case 1:
            mode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
            bottomSheet.dismiss();
            HomeActivity.showShareBottomSheet(homeActivity, fileModel, null, 2);
            break;
         default:
            mode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
            Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
            bottomSheet.dismiss();
            AppDialog appDialog = homeActivity.appDialog;
            if (appDialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appDialog");
               throw null;
            }

            String confirmMessage = homeActivity.getResources().getString(R.string.delete_file_confirm_message);
            Intrinsics.checkNotNullExpressionValue(confirmMessage, "getString(...)");
            // Kind 1 sends HomeActionCallback to its FileModel branch, so the file is deleted only
            // when the dialog's primary action runs.
            HomeActionCallback deleteCallback = new HomeActionCallback(homeActivity, fileModel, 1);
            appDialog.showConfirmation(confirmMessage, deleteCallback);
      }

   }
}
