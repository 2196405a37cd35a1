/*
 * Checks a folder name typed into the password dialog's custom-folder view. For a valid name it
 * closes the dialog and creates the folder through HomeViewModel on the IO dispatcher. A null,
 * empty or too-long name shows an error snackbar and leaves the dialog open. onIndexChanged does
 * nothing.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.dialogs.PinCallback;
import collections.CollectionUtils;
import app.dialogs.PasswordDialogController;
import kotlinx.coroutines.Dispatchers;
import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.CreateFolderJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FolderNameCallback implements PinCallback {
   public final HomeActivity activity;
   public final PasswordDialogController dialog;

   public FolderNameCallback(HomeActivity activity, PasswordDialogController dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onCancel() {
      this.dialog.customFolderDialog.dismiss();
   }

   @Override
   public final void onPinSubmit(String name) {
      PasswordDialogController dialog = this.dialog;
      HomeActivity activity = this.activity;
      String message;
      // A null name takes the same branch as an empty one and gets the "folder name required"
      // message.
      if (name != null && name.length() > 0) {
         // The limit counts UTF-16 chars: a 16-char name passes, a 17-char name gets the
         // 16-character error.
         if (name.length() <= 16) {
            // onCancel is reused here only to dismiss the dialog before the job is launched.
            this.onCancel();
            int mode = HomeActivity.DEFAULT_MODE;
            HomeViewModel model = activity.getViewModel();
            Function2 job = (s, c) -> new CreateFolderJob(model, name).run((Continuation) c);
            // The job is tied to the view model's scope, not the dialog, and this method returns
            // without waiting for the folder to be created.
            CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, job, 2);
         } else {
            message = activity.getResources().getString(R.string.name_should_16_character);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            PasswordDialogController.showErrorSnackbar(dialog, activity, message);
         }
      } else {
         message = activity.getResources().getString(R.string.folder_name_required);
         Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
         PasswordDialogController.showErrorSnackbar(dialog, activity, message);
      }

   }

   @Override
   public final void onIndexChanged(int result) {

   }
}
