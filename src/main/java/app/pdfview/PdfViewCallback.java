/*
 * One callback class serves several fragment flows, chosen by the index fixed at construction;
 * invoke casts its single argument to the type that flow delivers and dispatches on it. Indices 0,
 * 3 and 5 take a Boolean and go to onToggle, and 2 and 4 take a String and go to shareText. Index
 * 1 takes an OCR result pair, and any other index, such as the 6 used by the action sheet's camera
 * entry, takes a permission-granted flag. All paths read or write state on the shared
 * PdfPagesFragment and its view model.
 */
package app.pdfview;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;

import app.listeners.BaseActivity;

import app.ui.binding.HomeContentBinding;

import app.utils.AppUtils;

import app.common.CollectionUtils;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

import kotlinx.coroutines.Dispatchers;

import kotlin.Pair;

import kotlin.Unit;

public final class PdfViewCallback extends FunctionBase implements Function1 {
    public final PdfPagesFragment fragment;
    /**
     * Selects the branch in invoke, onToggle and shareText; if the index and the argument type do
     * not match, invoke fails with ClassCastException.
     */
    public final int index;

    public PdfViewCallback(PdfPagesFragment pdfPagesFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = pdfPagesFragment;
    }

    /**
     * Index 0 hides the loader and reloads pages with their originals, 3 reloads files, and every other index, 5
     * included, finishes the host activity.
     */
    public final void onToggle(Boolean bool) {
        int index = this.index;
        PdfPagesFragment fragment = this.fragment;
        switch (index) {
            case 0:
                fragment.hideLoading();
                PdfPagesFragment.reloadPages(fragment);
                return;
            case 3:
                int page = PdfPagesFragment.DEFAULT_PAGE;
                // Index 3 reloads the file list through the view model and leaves the loader as it
                // is.
                fragment.getViewModel().loadFiles();
                return;
            default:
                fragment.requireActivity().finish();
                return;
        }
    }

    /**
     * Index 2 shares plain text, and any other index (4 from invoke) shares a PDF identified by
     * the string. Both start a coroutine on an IO-dispatched scope, and an exception caught here
     * hides the loader and shows an error.
     */
    public final void shareText(String str) {
        int index = this.index;
        PdfPagesFragment fragment = this.fragment;
        switch (index) {
            case 2:
                // A null string throws NullPointerException here. An empty string skips the share
                // and falls through to the same error a caught exception gives, so "" with length
                // 0 ends at the snackbar below.
                Intrinsics.checkNotNull(str);
                if (str.length() > 0) {
                    int page = PdfPagesFragment.DEFAULT_PAGE;
                    fragment.getClass();
                    try {
                        CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new ShareTextContinuation(fragment, str, null), 3);
                        return;
                    } catch (Exception e) {
                        fragment.hideLoading();
                        ((BaseActivity) fragment.requireActivity()).showErrorSnackbar(fragment.getString(R.string.message_failed_share_text_file));
                        return;
                    }
                }
                fragment.hideLoading();
                ((BaseActivity) fragment.requireActivity()).showErrorSnackbar(fragment.getString(R.string.message_failed_share_text_file));
                return;
            default:
                Intrinsics.checkNotNull(str);
                int page = PdfPagesFragment.DEFAULT_PAGE;
                fragment.getClass();
                try {
                    // Unlike the text path, an empty string is not rejected here; it is passed to
                    // the coroutine as it is.
                    CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new SharePdfContinuation(fragment, str, null), 3);
                    return;
                } catch (Exception e) {
                    fragment.hideLoading();
                    ((BaseActivity) fragment.requireActivity()).showErrorSnackbar("Failed to share PDF");
                    return;
                }
        }
    }

    @Override // app.functions.BitmapSource
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        final PdfPagesFragment fragment = this.fragment;
        switch (index) {
            case 0:
                onToggle((Boolean) obj);
                return unit;
            case 1:
                // The pair is (success flag, text). On success the second element is the
                // recognised text; on failure it is the message shown in the snackbar.
                Pair pair = (Pair) obj;
                fragment.hideLoading();
                // The running flag is cleared and the progress bar hidden before branching, so
                // both outcomes leave OCR marked as not running.
                fragment.ocrRunning = false;
                HomeContentBinding homeContentBinding = fragment.binding;
                if (homeContentBinding == null) {
                    // A binding that is not yet set throws here instead of carrying on with null.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                homeContentBinding.ocrProgress.setVisibility(View.GONE);
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    // The plain string is kept in sourceText, while the view gets the styled
                    // builder, so any spans reach the screen but not the stored copy.
                    String text = ((SpannableStringBuilder) pair.getSecond()).toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    fragment.sourceText = text;
                    HomeContentBinding homeContentBinding2 = fragment.binding;
                    if (homeContentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    homeContentBinding2.ocrMainText.setText((CharSequence) pair.getSecond());
                } else {
                    // Failure marks OCR as pending, closes the panel and moves the fragment from
                    // its current action back to NONE.
                    fragment.ocrPending = true;
                    fragment.hideOcrPanel();
                    fragment.transitionMode(fragment.currentAction, PdfAction.NONE);
                    ((BaseActivity) fragment.requireActivity()).showErrorSnackbar(((SpannableStringBuilder) pair.getSecond()).toString());
                }
                return unit;
            case 2:
                shareText((String) obj);
                return unit;
            case 3:
                onToggle((Boolean) obj);
                return unit;
            case 4:
                shareText((String) obj);
                return unit;
            case 5:
                onToggle((Boolean) obj);
                return unit;
            default:
                // This is the permission result for any index not listed above, including 6 from
                // PdfViewDialogAction; true means granted.
                if (((Boolean) obj).booleanValue()) {
                    Dialog dialog = AppUtils.dialog;
                    // checkFreeUsage returns (allowed, message); when it is not allowed, the
                    // message goes to launchPurchase instead of opening the camera.
                    Pair pair2 = AppUtils.checkFreeUsage(fragment.requireContext(), fragment.getViewModel().freePagesLeft);
                    if (((Boolean) pair2.getFirst()).booleanValue()) {
                        Intent intent = new Intent(fragment.requireContext(), (Class<?>) CameraActivity.class);
                        String currentDirectory = fragment.getViewModel().currentDirectory;
                        if (currentDirectory == null) {
                            // currentDirectory must be set before this path runs, or it throws.
                            Intrinsics.throwUninitializedPropertyAccessException("currentDirectory");
                            throw null;
                        }
                        intent.putExtra("CURRENT_DIRECTORY", currentDirectory);
                        // The camera screen receives the current directory, the view model's pages
                        // and a GET_RESULT_BACK action; its result goes to ActivityResultHandler
                        // with index 4.
                        intent.putExtra("CROP_POINTS", fragment.getViewModel().pages);
                        intent.putExtra("Action", "GET_RESULT_BACK");
                        fragment.getResultLauncher().launch(intent, new ActivityResultHandler(fragment, 4));
                    } else {
                        fragment.launchPurchase((String) pair2.getSecond());
                    }
                } else {
                    int page = PdfPagesFragment.DEFAULT_PAGE;
                    ((BaseActivity) fragment.requireActivity()).showErrorSnackbar(fragment.getString(R.string.allow_camera_permission));
                }
                return unit;
        }
    }
}
