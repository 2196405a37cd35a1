/*
 * Handles the result of a password dialog that CreateNewPdfActivity shows for one uri. Cancel
 * dismisses both the progress and the dialog. A submit closes the dialog, then imports crop points
 * from the uri with the password in the view model's scope, or shows an empty-password error when
 * the password is null or empty.
 */
package app.listeners;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import app.dialogs.PasswordDialogController;
import app.dialogs.PinCallback;
import app.mlkit.logging.ScopeProvider;
import app.utils.CollectionUtils;
import app.viewmodel.tasks.ImportCropPointsFromUrisKt;

public final class PdfPasswordCallback implements PinCallback {
   public final PasswordDialogController dialogHolder;
   public final CreateNewPdfActivity activity;
   public final Uri uri;

   public PdfPasswordCallback(PasswordDialogController dialogHolder, CreateNewPdfActivity activity, Uri uri) {
      this.dialogHolder = dialogHolder;
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final void onCancel() {
      this.activity.dismissProgress();
      this.dialogHolder.passwordDialog.dismiss();
   }

   /**
    * Index changes need no action in this callback.
    */
   @Override
   public final void onIndexChanged(int index) {
   }

   @Override
   public final void onPinSubmit(String password) {
      this.dialogHolder.passwordDialog.dismiss();
      CreateNewPdfActivity activity = this.activity;
      // Null and empty passwords are rejected; any other value is passed on to the import along with the uri.
      if (password != null && !password.isEmpty()) {
         int defaultValue = CreateNewPdfActivity.DEFAULT_VALUE;
         CreateNewPdfViewModel viewModel = activity.getViewModel();
         Uri uri = this.uri;
         // A null uri throws here, before the import is launched.
         Intrinsics.checkNotNullParameter(uri, "uri");
         // The lambda captures viewModel, uri and password and passes the continuation it is given
         // to the import.
         CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), te.k0_2.b, 0, (s, c) -> ImportCropPointsFromUrisKt.importCropPointsFromUris(viewModel, uri, password, (kotlin.coroutines.Continuation) c), 2);
      } else {
         activity.showErrorSnackbar(activity.getString(R.string.message_password_empty));
      }

   }
}
