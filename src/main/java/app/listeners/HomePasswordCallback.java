/*
 * Handles the result of a password dialog that HomeActivity shows for one uri. Cancel hides the
 * progress and closes the dialog. A submit closes the dialog, then starts a LoadSelectedImagesJob
 * for the uri with the password, or shows an error when the password is empty.
 */
package app.listeners;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.dialogs.PasswordDialogController;
import app.dialogs.PinCallback;
import app.mlkit.logging.ScopeProvider;
import app.utils.CollectionUtils;
import app.viewmodel.tasks.LoadSelectedImagesJob;
import kotlin.coroutines.Continuation;

public final class HomePasswordCallback implements PinCallback {
   public final PasswordDialogController dialogHolder;
   public final HomeActivity activity;
   public final Uri uri;

   public HomePasswordCallback(PasswordDialogController dialogHolder, HomeActivity activity, Uri uri) {
      this.dialogHolder = dialogHolder;
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final void onCancel() {
      int defaultMode = HomeActivity.DEFAULT_MODE;
      this.activity.setProgressVisible(false);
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
      HomeActivity activity = this.activity;
      // Null and empty passwords are rejected; any other value goes on to LoadSelectedImagesJob.
      if (password == null || password.isEmpty()) {
         activity.showErrorSnackbar(activity.getString(R.string.message_password_empty));
      } else {
         int defaultMode = HomeActivity.DEFAULT_MODE;
         HomeViewModel viewModel = activity.getViewModel();
         Uri uri = this.uri;
         // A null uri throws here, before any job is launched.
         Intrinsics.checkNotNullParameter(uri, "uri");
         // The lambda captures viewModel, uri and password and runs the job with the continuation
         // it is given.
         CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), te.k0_2.b, 0, (s, c) -> new LoadSelectedImagesJob(viewModel, uri, password).run((Continuation) c), 2);
      }

   }
}
