/*
 * Handles input from the PIN dialog for the viewed PDF. Cancelling only hides the keyboard. A
 * submitted PIN of one to four characters is checked against the stored password when the file is
 * locked, or passed on as it is when it is not. Both accepted paths dismiss the dialog, hide the
 * keyboard and start an UpdatePinTask in the view model's scope on the IO dispatcher. Every
 * rejected entry leaves the dialog open and shows an error snackbar through the controller.
 */
package app.pdfview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import app.mlkit.logging.ScopeProvider;

import app.viewmodel.tasks.UpdatePinTask;

import app.dialogs.PasswordDialogController;

import app.utils.AppUtils;

import app.common.CollectionUtils;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Dispatchers;

import app.dialogs.PinCallback;

import kotlin.Unit;

public final class PinDialogCallback implements PinCallback {
    public final PdfPagesFragment fragment;
    /**
     * The controller that showed the dialog; it is used to dismiss that dialog and to show errors
     * on it.
     */
    public final PasswordDialogController pinDialog;

    public PinDialogCallback(PdfPagesFragment pdfPagesFragment, PasswordDialogController passwordDialogController) {
        this.fragment = pdfPagesFragment;
        this.pinDialog = passwordDialogController;
    }

    @Override // app.callbacks.PinCallback
    public final void onCancel() {
        PdfPagesFragment fragment = this.fragment;
        View view = fragment.requireView();
        AppUtils.hideKeyboard(fragment.requireContext(), view);
    }

    @Override // app.callbacks.PinCallback
    public final void onPinSubmit(String str) {
        PasswordDialogController passwordDialogController = this.pinDialog;
        PdfPagesFragment fragment = this.fragment;
        // unit works as a handled flag. It stays null for a null or empty string or a missing file
        // model, and the pin_required error below is shown only in those cases.
        Unit unit = null;
        if (str != null) {
            String pin = str.length() > 0 ? str : null;
            if (pin != null) {
                // Only an upper bound is checked: lengths 1 to 4 pass, so "12" goes on, while
                // "12345" (length 5) gets the pin_should_4_digit error.
                if (str.length() <= 4) {
                    int page = PdfPagesFragment.DEFAULT_PAGE;
                    FileModel fileModel = fragment.getViewModel().file;
                    if (fileModel != null) {
                        // A value of 1 means the file is locked, so the entry must equal the
                        // stored password; any other value takes the branch that passes the
                        // entered PIN on.
                        if (fileModel.isPasscodeLock() == 1) {
                            if (Intrinsics.areEqual(str, fileModel.getPassword())) {
                                passwordDialogController.pinDialog.dismiss();
                                View view = fragment.requireView();
                                AppUtils.hideKeyboard(fragment.requireContext(), view);
                                ViewPdfViewModel viewModel = fragment.getViewModel();
                                // On a match the task is given a null string and 0, while the path
                                // for an unlocked file passes the entry and 1.
                                CollectionUtils.launch(ScopeProvider.getScope(viewModel), Dispatchers.getIO(), 0, new UpdatePinTask(viewModel, null, 0, null), 2);
                            } else {
                                FragmentActivity activity = fragment.requireActivity();
                                String string2 = fragment.requireActivity().getString(R.string.enter_valid_pin);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                PasswordDialogController.showErrorSnackbar(passwordDialogController, activity, string2);
                            }
                        } else {
                            passwordDialogController.pinDialog.dismiss();
                            View view2 = fragment.requireView();
                            AppUtils.hideKeyboard(fragment.requireContext(), view2);
                            ViewPdfViewModel viewModel2 = fragment.getViewModel();
                            CollectionUtils.launch(ScopeProvider.getScope(viewModel2), Dispatchers.getIO(), 0, new UpdatePinTask(viewModel2, str, 1, null), 2);
                        }
                        unit = Unit.INSTANCE;
                    }
                } else {
                    FragmentActivity activity2 = fragment.requireActivity();
                    String string3 = fragment.requireActivity().getString(R.string.pin_should_4_digit);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    PasswordDialogController.showErrorSnackbar(passwordDialogController, activity2, string3);
                    unit = Unit.INSTANCE;
                }
            }
        }
        if (unit == null) {
            FragmentActivity activity3 = fragment.requireActivity();
            String string4 = fragment.requireActivity().getString(R.string.pin_required);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            PasswordDialogController.showErrorSnackbar(passwordDialogController, activity3, string4);
        }
    }

    @Override // app.callbacks.PinCallback
    public final void onIndexChanged(int count) {
    }
}
