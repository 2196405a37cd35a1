/*
 * Runs one entry of an action sheet, chosen by the index given at construction. Index 0 asks for
 * camera permission, 1 opens the system image picker, 2 starts editing the PDF name, 3 opens the
 * annotation screen, 4 shows the PIN dialog, and any other index asks to confirm deletion. Each
 * branch dismisses the sheet first and then works on the shared PdfPagesFragment and its view
 * model. Results come back through other callbacks: PdfViewCallback index 6, ActivityResultHandler
 * indices 5 and 1, PinDialogCallback and ActionRunner index 5.
 */
package app.pdfview;

import datastore.DataStoreFactory;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;

import app.alerts.AppDialog;

import app.listeners.ActionRunner;

import app.camera.Listener;

import app.dialogs.PasswordDialogController;

import app.ui.binding.AbstractTextEntryBinding;

import app.utils.AppUtils;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import reflection.FunctionBase;

import kotlin.Pair;

import kotlin.Unit;

public final class PdfViewDialogAction extends FunctionBase implements Function0 {
    public final BottomSheetDialog dialog;
    public final PdfPagesFragment fragment;
    /**
     * Fixed at construction; performAction switches on it, and invoke calls performAction for
     * every value.
     */
    public final int index;

    public PdfViewDialogAction(BottomSheetDialog actionSheetDialog, PdfPagesFragment pdfPagesFragment, int index) {
        super(0);
        this.index = index;
        this.dialog = actionSheetDialog;
        this.fragment = pdfPagesFragment;
    }

    public final void performAction() {
        // Stays null unless the fragment still has an activity when branch 4 runs.
        PasswordDialogController passwordDialogController = null;
        int index = this.index;
        PdfPagesFragment fragment = this.fragment;
        BottomSheetDialog dialog = this.dialog;
        switch (index) {
            case 0:
                dialog.dismiss();
                Listener listener = fragment.pdfHelper;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                Dialog dialog2 = AppUtils.dialog;
                String[] permissions = AppUtils.getCameraPermissions();
                String message = fragment.getString(R.string.allow_camera_permission);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Index 6 has no named case in PdfViewCallback.invoke, so the permission result
                // lands in its default branch, which checks free usage and opens the camera.
                listener.request(permissions, message, new PdfViewCallback(fragment, 6));
                return;
            case 1:
                dialog.dismiss();
                Dialog dialog3 = AppUtils.dialog;
                // Free usage is checked before the picker opens; when it is not allowed, the
                // pair's message goes to launchPurchase instead.
                Pair pair2 = AppUtils.checkFreeUsage(fragment.requireContext(), fragment.getViewModel().freePagesLeft);
                if (((Boolean) pair2.getFirst()).booleanValue()) {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    // The broad type together with an image MIME-type extra limits the picker to
                    // images, and ALLOW_MULTIPLE lets several be chosen.
                    intent.setType("*/*");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    try {
                        // Picked images come back to ActivityResultHandler with index 5.
                        fragment.getResultLauncher().launch(intent, new ActivityResultHandler(fragment, 5));
                    } catch (ActivityNotFoundException e) {
                        // Reached when no activity can handle OPEN_DOCUMENT; DataStoreFactory with
                        // index 10 is the fallback.
                        DataStoreFactory dataStoreFactory = new DataStoreFactory(10, fragment);
                        // only run the fallback while the fragment is still attached
                        if (fragment.isAdded() && fragment.getContext() != null) {
                            dataStoreFactory.run();
                        }
                    }
                } else {
                    fragment.launchPurchase((String) pair2.getSecond());
                }
                return;
            case 2:
                dialog.dismiss();
                // The cast requires the host activity to be a ViewPdfActivity; any other host
                // throws ClassCastException.
                ViewPdfActivity viewPdfActivity = (ViewPdfActivity) fragment.requireActivity();
                AbstractTextEntryBinding abstractTextEntryBinding = viewPdfActivity.binding;
                if (abstractTextEntryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The name field is focused and fully selected, so typing replaces the whole name,
                // and then the keyboard is shown for it.
                abstractTextEntryBinding.etPdfName.requestFocus();
                AbstractTextEntryBinding abstractTextEntryBinding2 = viewPdfActivity.binding;
                if (abstractTextEntryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                abstractTextEntryBinding2.etPdfName.selectAll();
                AbstractTextEntryBinding abstractTextEntryBinding3 = viewPdfActivity.binding;
                if (abstractTextEntryBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextInputEditText textInputEditText = abstractTextEntryBinding3.etPdfName;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "etPdfName");
                AppUtils.showKeyboard(viewPdfActivity, textInputEditText);
                return;
            case 3:
                dialog.dismiss();
                int page = PdfPagesFragment.DEFAULT_PAGE;
                fragment.getClass();
                Intent intent2 = new Intent(fragment.requireActivity(), (Class<?>) AnnotationActivity.class);
                // The annotation screen gets the file, the directory, the page list and the page
                // currently shown; its result goes to ActivityResultHandler with index 1.
                intent2.putExtra("fileModel", fragment.getViewModel().file);
                String str = fragment.getViewModel().currentDirectory;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentDirectory");
                    throw null;
                }
                intent2.putExtra("CURRENT_DIRECTORY", str);
                intent2.putExtra("CROP_POINTS", fragment.getViewModel().pages);
                intent2.putExtra("CURRENT_SELECTED_POS", fragment.currentPage);
                fragment.getResultLauncher().launch(intent2, new ActivityResultHandler(fragment, 1));
                return;
            case 4:
                dialog.dismiss();
                int page2 = PdfPagesFragment.DEFAULT_PAGE;
                fragment.getClass();
                Dialog dialog4 = AppUtils.dialog;
                Pair pair22 = AppUtils.checkFreeUsage(fragment.requireContext(), fragment.getViewModel().freePagesLeft);
                if (((Boolean) pair22.getFirst()).booleanValue()) {
                    // The two branches differ only in isLoading, which is set to match isEncrypted
                    // and passed as the dialog's third argument; an encrypted file gives true, any
                    // other gives false.
                    if (fragment.isEncrypted) {
                        fragment.isLoading = true;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            passwordDialogController = new PasswordDialogController(activity);
                        }
                        // Throws NullPointerException if the fragment has lost its activity, since
                        // the controller is then never created.
                        Intrinsics.checkNotNull(passwordDialogController);
                        // PinDialogCallback gets the same controller, which it uses to dismiss
                        // this dialog or show errors on it.
                        passwordDialogController.showPinDialog(new PinDialogCallback(fragment, passwordDialogController), false, fragment.isLoading);
                    } else {
                        fragment.isLoading = false;
                        FragmentActivity activity2 = fragment.getActivity();
                        if (activity2 != null) {
                            passwordDialogController = new PasswordDialogController(activity2);
                        }
                        Intrinsics.checkNotNull(passwordDialogController);
                        passwordDialogController.showPinDialog(new PinDialogCallback(fragment, passwordDialogController), false, fragment.isLoading);
                    }
                } else {
                    fragment.launchPurchase((String) pair22.getSecond());
                }
                return;
            default:
                // Any index above 4 or below 0 lands here; ActionRunner with index 5 is passed as
                // the action for the delete confirmation.
                dialog.dismiss();
                AppDialog appDialog = fragment.appDialog;
                if (appDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appDialog");
                    throw null;
                }
                String string2 = fragment.requireActivity().getString(R.string.delete_file_confirm_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                appDialog.showConfirmation(string2, new ActionRunner(5, fragment));
                return;
        }
    }

    @Override // app.functions.ThunkSupplier
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case, default included, calls performAction, so the index matters only inside it.
        switch (this.index) {
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }
}
