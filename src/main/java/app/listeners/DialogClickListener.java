/*
 * Handles a click on a dialog's confirm button for one of three screens: kind picks the branch,
 * and owner, binding and extra are cast to that branch's types. Kind 0 and the default branch
 * check a save dialog in a fixed order: a non-blank name, then a chosen file type, then a chosen
 * quality. They stop at the first failure with a message and leave the dialog open. When all
 * checks pass they dismiss it and start either a PDF job on the view model's scope or an image job
 * on a fresh Dispatchers.IO scope. Kind 1 closes a folder-name dialog first, then either launches
 * a rename or reports a missing name.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.CustomFolderDialogBinding;
import app.ui.binding.SaveFileBindingBase;
import kotlinx.coroutines.Dispatchers;
import helpers.AppHelpers;
import app.pdfview.PdfPagesFragment;
import app.pdfview.ShareImagesContinuation;
import reflection.IntHolder;
import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.ExtractPathCoroutine;
import app.viewmodel.tasks.RenameFolderTask;
import app.viewmodel.tasks.SaveCroppedImagesJob;
import kotlin.text.StringsKt;
import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import java.io.Serializable;
import kotlin.coroutines.Continuation;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the create-PDF save dialog and 1 the folder rename dialog. Any other value reaches
     * the default branch, which handles the pages save dialog.
     */
    public final int kind;
    /**
     * For kind 1, owner holds the dialog binding and binding holds the activity, the reverse of
     * the other kinds. Each branch casts by that layout, so a listener built with the wrong kind
     * throws ClassCastException on click.
     */
    public final Object owner;
    public final Object binding;
    public final Dialog dialog;
    /**
     * Carries a mutable quality holder (Ref.IntRef for kind 0, IntHolder for the default branch)
     * or, for kind 1, the FileModel to rename. The holders are read at click time, so a value
     * written into them after construction is the one used.
     */
    public final Serializable extra;

    public DialogClickListener(Object owner, Object binding, Dialog dialog, Serializable extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        Serializable extra = this.extra;
        Object binding = this.binding;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                    CreateNewPdfActivity createNewPdfActivity = (CreateNewPdfActivity) owner;
                        SaveFileBindingBase saveFileBindingBase = (SaveFileBindingBase) binding;
                        kotlin.jvm.internal.Ref.IntRef intHolder = (kotlin.jvm.internal.Ref.IntRef) extra;
                        int defaultValue = CreateNewPdfActivity.DEFAULT_VALUE;
                        // These checks fail fast on a null capture before any view is touched.
                        Intrinsics.checkNotNullParameter(createNewPdfActivity, "this$0");
                        Intrinsics.checkNotNullParameter(saveFileBindingBase, "$saveDialogBinding");
                        Intrinsics.checkNotNullParameter(dialog, "$mDialog");
                        Intrinsics.checkNotNullParameter(intHolder, "$imageQuality");
                        AppCompatEditText appCompatEditText = saveFileBindingBase.fileNameInput;
                        // Emptiness is tested on the trimmed text. For example, "   " trims to ""
                        // and shows the toast with the dialog still open, while " scan " passes
                        // and is later sent on untrimmed.
                        if (TextUtils.isEmpty(StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString())) {
                            createNewPdfActivity.showToast(createNewPdfActivity.getResources().getString(R.string.enter_document_name));
                        } else {
                            CompoundButton compoundButton = saveFileBindingBase.jpgRadio;
                            boolean isChecked = compoundButton.isChecked();
                            CompoundButton compoundButton2 = saveFileBindingBase.pdfRadio;
                            // Type is checked before quality, so with neither chosen the user sees
                            // only the select-a-type message.
                            if (isChecked || compoundButton2.isChecked()) {
                                if (saveFileBindingBase.mediumQualityRadio.isChecked() || saveFileBindingBase.regularQualityRadio.isChecked() || saveFileBindingBase.maxQualityRadio.isChecked()) {
                                    // Dismissed only after every check passes. The PDF radio is
                                    // tested first, so if both type radios report checked, the PDF
                                    // job runs and the image job does not.
                                    dialog.dismiss();
                                    if (compoundButton2.isChecked()) {
                                        CreateNewPdfViewModel viewModel = createNewPdfActivity.getViewModel();
                                        String documentName = String.valueOf(appCompatEditText.getText());
                                        // The quality read here and the untrimmed name go to
                                        // ExtractPathCoroutine, launched through AppHelpers.launch
                                        // with the view model's scope and Dispatchers.IO.
                                        int quality = intHolder.element;
                                        AppHelpers.launch(ScopeProvider.viewModelScope(viewModel), Dispatchers.getIO(), 0, new ExtractPathCoroutine(viewModel, documentName, quality, null), 2);
                                    } else if (compoundButton.isChecked()) {
                                        createNewPdfActivity.showLoading();
                                        // Loading is shown before the job starts. The job runs on
                                        // a new scope created over Dispatchers.IO, not on the
                                        // view model's scope.
                                        AppHelpers.launch(AppHelpers.createScope(Dispatchers.getIO()), null, 0, new ShowProgressSuspend(createNewPdfActivity, null), 3);
                                    }
                                } else {
                                    createNewPdfActivity.showToast(createNewPdfActivity.getString(R.string.message_select_doc_quality));
                                }
                            } else {
                                createNewPdfActivity.showToast(createNewPdfActivity.getString(R.string.message_select_a_type));
                            }
                        }
                    break;
                case 1:
                    CustomFolderDialogBinding customFolderDialogBinding = (CustomFolderDialogBinding) owner;
                        HomeActivity homeActivity = (HomeActivity) binding;
                        FileModel fileModel = (FileModel) extra;
                        int defaultMode = HomeActivity.DEFAULT_MODE;
                        Intrinsics.checkNotNullParameter(customFolderDialogBinding, "$dialogBinding");
                        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                        Intrinsics.checkNotNullParameter(dialog, "$renameFolderDialog");
                        Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
                        EditText editText = customFolderDialogBinding.customFolderEt;
                        Intrinsics.checkNotNullExpressionValue(editText, "customFolderEt");
                        // The keyboard is hidden and the dialog dismissed before validation. So
                        // unlike the save dialogs, an empty name still closes the dialog and only
                        // a snackbar remains.
                        AppUtils.hideKeyboard(homeActivity, editText);
                        dialog.dismiss();
                        String folderName = StringsKt.trim(editText.getText().toString()).toString();
                        // The trimmed name is what gets passed on: "  Work " renames to "Work". A
                        // name of only spaces has length 0 and takes the snackbar branch instead.
                        if (folderName.length() > 0) {
                            HomeViewModel viewModel2 = homeActivity.getViewModel();
                            // The lambda builds a new RenameFolderTask on each invocation and runs
                            // it with the continuation it is handed.
                            AppHelpers.launch(ScopeProvider.viewModelScope(viewModel2), Dispatchers.getIO(), 0, (s, c) -> new RenameFolderTask(viewModel2, folderName, fileModel).run((Continuation) c), 2);
                        } else {
                            homeActivity.showErrorSnackbar(homeActivity.getString(R.string.folder_name_required));
                        }
                    break;
                default:
                    // Any kind other than 0 and 1 lands here, with owner cast to PdfPagesFragment
                    // and extra to IntHolder.
                    PdfPagesFragment pdfPagesFragment = (PdfPagesFragment) owner;
                        SaveFileBindingBase saveFileBindingBase2 = (SaveFileBindingBase) binding;
                        IntHolder intHolder2 = (IntHolder) extra;
                        int defaultPage = PdfPagesFragment.DEFAULT_PAGE;
                        Intrinsics.checkNotNullParameter(pdfPagesFragment, "this$0");
                        Intrinsics.checkNotNullParameter(saveFileBindingBase2, "$saveDialogBinding");
                        Intrinsics.checkNotNullParameter(dialog, "$mDialog");
                        Intrinsics.checkNotNullParameter(intHolder2, "$imageQuality");
                        AppCompatEditText appCompatEditText2 = saveFileBindingBase2.fileNameInput;
                        // Besides the blank check, this dialog also rejects a trimmed name that
                        // contains ".". So "scan.pdf" or ".x" shows the extension error and keeps
                        // the dialog open.
                        if (TextUtils.isEmpty(StringsKt.trim(String.valueOf(appCompatEditText2.getText())).toString())) {
                            ((BaseActivity) pdfPagesFragment.S()).showToast(pdfPagesFragment.s().getString(R.string.enter_document_name));
                        } else if (StringsKt.contains(StringsKt.trim(String.valueOf(appCompatEditText2.getText())).toString(), ".", false)) {
                            ((BaseActivity) pdfPagesFragment.S()).showToast(pdfPagesFragment.t(R.string.error_document_not_contains_extension));
                        } else {
                            CompoundButton compoundButton3 = saveFileBindingBase2.jpgRadio;
                            boolean isChecked2 = compoundButton3.isChecked();
                            CompoundButton compoundButton4 = saveFileBindingBase2.pdfRadio;
                            if (isChecked2 || compoundButton4.isChecked()) {
                                if (saveFileBindingBase2.mediumQualityRadio.isChecked() || saveFileBindingBase2.regularQualityRadio.isChecked() || saveFileBindingBase2.maxQualityRadio.isChecked()) {
                                    dialog.dismiss();
                                    if (compoundButton4.isChecked()) {
                                        ViewPdfViewModel viewModel3 = pdfPagesFragment.getViewModel();
                                        String documentName = String.valueOf(appCompatEditText2.getText());
                                        // IntHolder exposes the quality as value rather than
                                        // element. SaveCroppedImagesJob gets it together with the
                                        // untrimmed name, on the view model's scope with
                                        // Dispatchers.IO.
                                        int quality = intHolder2.value;
                                        AppHelpers.launch(ScopeProvider.viewModelScope(viewModel3), Dispatchers.getIO(), 0, (s, c) -> new SaveCroppedImagesJob(viewModel3, documentName, quality).run((Continuation) c), 2);
                                    } else if (compoundButton3.isChecked()) {
                                        pdfPagesFragment.showProgress();
                                        // As in kind 0, progress is shown first and the job runs
                                        // on a new Dispatchers.IO scope rather than the view
                                        // model's scope.
                                        AppHelpers.launch(AppHelpers.createScope(Dispatchers.getIO()), null, 0, new ShareImagesContinuation(pdfPagesFragment, null), 3);
                                    }
                                } else {
                                    ((BaseActivity) pdfPagesFragment.S()).showToast(pdfPagesFragment.t(R.string.message_select_doc_quality));
                                }
                            } else {
                                ((BaseActivity) pdfPagesFragment.S()).showToast(pdfPagesFragment.t(R.string.message_select_a_type));
                            }
                        }
                    break;
            }
    }
}
