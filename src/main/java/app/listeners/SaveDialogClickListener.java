/*
 * Confirm handler for the save dialog opened from HomeActivity. It checks the dialog in order: a
 * non-blank name, no dot in the name, a JPG or PDF type, and one of three quality options. At the
 * first check that fails it shows a toast and stops. When all pass, it closes the dialog and puts
 * the single file and the file list into one list. It then starts PDF creation on the IO
 * dispatcher in the view model's scope with the chosen quality, or saves images on a new IO scope
 * after showing progress.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;

import app.ui.binding.SaveFileBindingBase;
import kotlinx.coroutines.Dispatchers;
import launcher.CoroutineLauncher;
import reflection.IntHolder;
import app.mlkit.logging.ScopeProvider;
import tasks.SavePdfCoroutine;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final SaveFileBindingBase saveDialogBinding;
    public final Dialog dialog;
    public final FileModel file;
    public final ArrayList files;
    /**
     * The holder is read when the click happens, so it gives whatever value was set before the
     * confirm button was pressed.
     */
    public final IntHolder imageQuality;

    public SaveDialogClickListener(HomeActivity activity, SaveFileBindingBase saveDialogBinding, Dialog dialog, FileModel file, ArrayList files, IntHolder imageQuality) {
        this.activity = activity;
        this.saveDialogBinding = saveDialogBinding;
        this.dialog = dialog;
        this.file = file;
        this.files = files;
        this.imageQuality = imageQuality;
    }

    @Override
    public final void onClick(View view) {
        int i = HomeActivity.DEFAULT_MODE;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        SaveFileBindingBase saveFileBindingBase = this.saveDialogBinding;
        Intrinsics.checkNotNullParameter(saveFileBindingBase, "$saveDialogBinding");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$mDialog");
        IntHolder intHolder = this.imageQuality;
        Intrinsics.checkNotNullParameter(intHolder, "$imageQuality");
        AppCompatEditText appCompatEditText = saveFileBindingBase.fileNameInput;
        // A name made only of whitespace counts as empty, because the text is trimmed first.
        if (TextUtils.isEmpty(StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString())) {
            homeActivity.showToast(homeActivity.getResources().getString(R.string.enter_document_name));
            return;
        }
        // A dot anywhere in the trimmed name is refused with the extension error, so "scan.pdf"
        // and "v1.2" are both rejected.
        if (StringsKt.contains(StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString(), ".", false)) {
            homeActivity.showToast(homeActivity.getString(R.string.error_document_not_contains_extension));
            return;
        }
        CompoundButton compoundButton = saveFileBindingBase.jpgRadio;
        boolean isChecked = compoundButton.isChecked();
        CompoundButton compoundButton2 = saveFileBindingBase.pdfRadio;
        if (isChecked || compoundButton2.isChecked()) {
            if (saveFileBindingBase.mediumQualityRadio.isChecked() || saveFileBindingBase.regularQualityRadio.isChecked() || saveFileBindingBase.maxQualityRadio.isChecked()) {
                dialog.dismiss();
                // Both sources may be set. The single file comes first, then the list entries. If
                // neither is set, the list stays empty and a save still starts.
                ArrayList arrayList = new ArrayList();
                FileModel fileModel = this.file;
                if (fileModel != null) {
                    arrayList.add(new File(fileModel.getFilePath()));
                }
                ArrayList arrayList2 = this.files;
                if (arrayList2 != null) {
                    arrayList.addAll(arrayList2);
                }
                // The PDF radio is checked first, so if both type radios were checked, PDF is
                // chosen.
                if (compoundButton2.isChecked()) {
                    HomeViewModel homeViewModel = homeActivity.getViewModel();
                    int quality = intHolder.value;
                    // The work runs in the view model's scope, so it is tied to the view model and
                    // not to the activity.
                    CoroutineLauncher.launch(ScopeProvider.viewModelScope(homeViewModel), Dispatchers.getIO(), 0, new SavePdfCoroutine(homeViewModel, arrayList, quality, null), 2);
                    return;
                } else {
                    if (compoundButton.isChecked()) {
                        homeActivity.showProgress();
                        // Progress is shown before launching. This scope is created fresh on the
                        // IO dispatcher and is not tied to any lifecycle.
                        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(Dispatchers.getIO()), null, 0, new SaveImagesCoroutine(homeActivity, arrayList, null), 3);
                        return;
                    }
                    return;
                }
            }
            homeActivity.showToast(homeActivity.getResources().getString(R.string.message_select_doc_quality));
            return;
        }
        homeActivity.showToast(homeActivity.getResources().getString(R.string.message_select_a_type));
    }
}
