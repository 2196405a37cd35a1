/*
 * Handles clicks on the entries of a HomeActivity popup menu, choosing its work by actionId. Ids 0
 * to 3 dismiss the popup and then do one of four things: show the confirm dialog, toggle selection
 * mode, open a dialog prefilled with the selected file's name, or open the PIN dialog after a
 * crop-limit check. Any other id, including the 4 set by the two-argument constructor, marks the
 * next load as a first load. It then dismisses the popup and starts deleting the selected folder's
 * contents in the view model's scope.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.dialogs.PasswordDialogController;
import app.mlkit.logging.ScopeProvider;
import app.ui.binding.CustomFolderDialogBinding;
import app.utils.AppUtils;
import app.utils.CollectionUtils;
import kotlin.Pair;
import app.viewmodel.tasks.DeleteFolderContentsKt;
import kotlin.coroutines.Continuation;

public final class HomePopupClickListener implements View.OnClickListener {
   public final int actionId;
   public final PopupWindow popupWindow;
   public final HomeActivity activity;

   /**
    * Fixes the id at 4, which falls to the default branch in onClick.
    */
   public HomePopupClickListener(HomeActivity activity, PopupWindow popupWindow) {
      this.actionId = 4;
      this.activity = activity;
      this.popupWindow = popupWindow;
   }

   public HomePopupClickListener(PopupWindow popupWindow, HomeActivity activity, int actionId) {
      this.actionId = actionId;
      this.popupWindow = popupWindow;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int actionId = this.actionId;
      PopupWindow popupWindow = this.popupWindow;
      HomeActivity activity = this.activity;
      switch(actionId) {
         case 0: {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            // These checks throw if the popup or the activity is null, before anything is
            // dismissed.
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            popupWindow.dismiss();
            activity.showConfirmDialog();
            break;
         }
         case 1: {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            popupWindow.dismiss();
            activity.toggleSelectionMode();
            break;
         }
         case 2: {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            popupWindow.dismiss();
            FileModel selectedFile = activity.selectedFileModel;
            // With no file selected, the popup still closes but no dialog opens.
            if (selectedFile != null) {
               Dialog dialog = new Dialog(activity);
               CustomFolderDialogBinding binding = CustomFolderDialogBinding.inflate(activity.getLayoutInflater());
               // With setCancelable(false), a back press or a touch outside does not close the
               // dialog. The listeners on its cancel and ok labels receive the dialog.
               dialog.setCancelable(false);
               dialog.setContentView(binding.rootView);
               String fileName = selectedFile.getFileName();
               binding.customFolderInput.setText(fileName);
               DialogClickListener2 cancelListener = new DialogClickListener2(0, binding, activity, dialog);
               binding.cancelLabel.setOnClickListener(cancelListener);
               // The ok listener also gets the selected file and the id 1.
               DialogClickListener okListener = new DialogClickListener(binding, activity, dialog, selectedFile, 1);
               binding.okLabel.setOnClickListener(okListener);
               dialog.show();
            }
            break;
         }
         case 3: {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            popupWindow.dismiss();
            Dialog appDialog = AppUtils.dialog;
            // The limit is checked with a count of 0. A false result passes its message to
            // openPurchase instead of showing the PIN dialog.
            Pair limitCheck = AppUtils.checkCropLimit(activity, 0);
            if (((Boolean) limitCheck.getFirst()).booleanValue()) {
               PasswordDialogController controller = new PasswordDialogController(activity);
               PinEntryCallback callback = new PinEntryCallback(activity, controller);
               // The callback is given the same controller that shows the dialog, together with
               // false and the activity's isFolderEncrypted flag.
               controller.showPinDialog(callback, false, activity.isFolderEncrypted);
            } else {
               activity.openPurchase((String) limitCheck.getSecond());
            }
            break;
         }
         default: {
            int defaultMode = HomeActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
            // isFirstLoad is set before the delete is launched.
            activity.isFirstLoad = true;
            popupWindow.dismiss();
            HomeViewModel viewModel = activity.getViewModel();
            // The selected file is read once here and captured by the lambda, so a later change to
            // selectedFileModel does not affect the running delete.
            FileModel selectedFile = activity.selectedFileModel;
            CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), te.k0_2.b, 0, (s, c) -> DeleteFolderContentsKt.deleteFolderContents(viewModel, selectedFile, (Continuation) c), 2);
         }
      }

   }
}
