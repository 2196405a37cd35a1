/*
 * Dispatches the PdfPagesFragment's option clicks by index. Most indices call transitionMode with
 * a current and a next PdfAction. Two of them first check the free-page limit and fall back to
 * launchPurchase, one launches RearrangePageActivity, and the last builds and shows the share
 * dialog. The dialog's ImageQualityClickListener, SaveRadioClickListener and DialogClickListener
 * instances share one dialog binding, and the quality listeners and the save button also share one
 * IntHolder for image quality.
 */
package app.pdfview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import app.listeners.CancelDialogListener;
import app.listeners.DialogClickListener;

import app.ui.binding.SaveFileBindingBase;

/** 
 *  PdfPagesFragment click relay dispatcher. 
 */
public final class PdfOptionClickListener implements View.OnClickListener {

    /**
     * Chooses the action: 0 OCR to NONE, 1 rearrange, 2 scan new, 3 OCR after a limit check, 4
     * edit, and any other value share.
     */
    public final int index;

    public final PdfPagesFragment owner;

    public PdfOptionClickListener(
        PdfPagesFragment owner,
        int i
    ) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            
            case 0: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                PdfAction ocrAction = PdfAction.OCR;

                // Unlike the other transitions, this one passes OCR as the current action instead
                // of currentAction.
                this.owner.transitionMode(ocrAction, PdfAction.NONE);

                return;
            }
            case 1: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                // checkPageLimit returns a pair. first decides whether to proceed, and second is
                // the text passed to launchPurchase when first is false.
                kotlin.Pair limitCheck = app.utils.AppUtils.checkPageLimit(this.owner.requireContext(), this.owner.getViewModel().freePagesLeft);

                if((Boolean) limitCheck.getFirst()) {
                    // ocrPending is set before the launch, so it is already true when
                    // ActivityResultHandler index 3 processes the result.
                    this.owner.ocrPending = true;

                    Intent intent = new Intent(this.owner.requireContext(), RearrangePageActivity.class);

                    // These extras are what ActivityResultHandler index 3 reads back:
                    // ORIGINAL_URIS into selectedItems and CROP_POINTS into pages.
                    intent.putExtra("ORIGINAL_URIS", this.owner.getViewModel().selectedItems);
                    intent.putExtra("CROP_POINTS", this.owner.getViewModel().pages);
                    intent.putExtra("fileModel", this.owner.getViewModel().file);
                    intent.putExtra("first_arrange", false);

                    // Index 3 ties this launch to the branch that clears pages, adds the returned
                    // crop points and launches RenameFileCoroutine for the current file.
                    this.owner.getResultLauncher().launch(intent, new ActivityResultHandler(this.owner, 3));

                } else {
                    this.owner.launchPurchase((String)limitCheck.getSecond());
                }

                return;
            }
            case 2: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                this.owner.transitionMode(this.owner.currentAction, PdfAction.SCAN_NEW);

                return;
            }
            case 3: {
                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                kotlin.Pair limitCheck = app.utils.AppUtils.checkPageLimit(this.owner.requireContext(), this.owner.getViewModel().freePagesLeft);

                // The same limit check as index 1 gates the OCR transition. When it refuses, no
                // mode change happens.
                if((Boolean) limitCheck.getFirst()) {

                    PdfAction ocrAction = PdfAction.OCR;
                    this.owner.transitionMode(this.owner.currentAction, ocrAction);

                } else {
                    this.owner.launchPurchase((String)limitCheck.getSecond());
                }

                return;
            }
            case 4: {
                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                PdfAction editAction = PdfAction.EDIT;
                this.owner.transitionMode(this.owner.currentAction, editAction);

                return;
            }
            default: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                PdfAction newMode = PdfAction.SHARE;

                this.owner.transitionMode(this.owner.currentAction, newMode);


                reflection.IntHolder qualityRef = new reflection.IntHolder();

                // The start value 50 is overwritten when the regular-quality radio is clicked
                // programmatically after show, so the dialog opens at 70.
                qualityRef.value = 50;


                Dialog saveDialog = new Dialog(this.owner.requireContext());
                // Feature 1 removes the title bar. Gravity 17 centers the window, and a
                // ColorDrawable of 0 gives it a transparent background.
                saveDialog.requestWindowFeature(1);

                Window window = saveDialog.getWindow();
                if(window != null) {
                    window.setGravity(17);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                LayoutInflater inflater = this.owner.getLayoutInflater();

                DataBinderMapperImpl mapper = bindings.BinderMapperHolder.mapper;
                // Inflated with no parent view. checkNotNullExpressionValue throws if inflate
                // returned null.
                SaveFileBindingBase saveDialogBinding = (SaveFileBindingBase) bindings.HomeBinding.inflate(inflater, R.layout.bottom_sheet_save_pdf, null);
                Intrinsics.checkNotNullExpressionValue(saveDialogBinding, "inflate(...)");

                saveDialog.setContentView(saveDialogBinding.root);
                saveDialog.setCancelable(true);
                saveDialog.setCanceledOnTouchOutside(true);

                // The save layout is reused for sharing by relabelling its button and title.
                String saveLabel = this.owner.getString(R.string.label_share);
                saveDialogBinding.saveButton.setText(saveLabel);

                String titleLabel = this.owner.getString(R.string.label_share_as);
                saveDialogBinding.titleLabel.setText(titleLabel);


                // All three quality listeners and the save listener get the same qualityRef
                // instance, so a value written by a quality click lands in the holder the save
                // listener holds.
                ImageQualityClickListener maxQualityListener = new ImageQualityClickListener(this.owner, saveDialogBinding, qualityRef, 0);
                saveDialogBinding.maxQualityRadio.setOnClickListener(maxQualityListener);

                ImageQualityClickListener regularQualityListener = new ImageQualityClickListener(this.owner, saveDialogBinding, qualityRef, 1);
                saveDialogBinding.regularQualityRadio.setOnClickListener(regularQualityListener);

                ImageQualityClickListener mediumQualityListener = new ImageQualityClickListener(this.owner, saveDialogBinding, qualityRef, 2);
                saveDialogBinding.mediumQualityRadio.setOnClickListener(mediumQualityListener);

                SaveRadioClickListener jpgListener = new SaveRadioClickListener(this.owner, saveDialogBinding, 0);
                saveDialogBinding.jpgRadio.setOnClickListener(jpgListener);

                SaveRadioClickListener pdfListener = new SaveRadioClickListener(this.owner, saveDialogBinding, 1);
                saveDialogBinding.pdfRadio.setOnClickListener(pdfListener);

                FileModel fileModel = this.owner.getViewModel().file;
                // Falls back to an empty name when no file is loaded or its name is null.
                String fileName = "";

                if(fileModel != null) {
                    String name = fileModel.getFileName();
                    if(name != null) {
                        fileName = name;
                    }
                }

                saveDialogBinding.fileNameInput.setText(fileName);

                InputFilter[] filters = new InputFilter[]{app.utils.AppUtils.fileNameFilter};
                // setFilters replaces any filters from the layout with fileNameFilter alone.
                saveDialogBinding.fileNameInput.setFilters(filters);

                CancelDialogListener cancelListener = new CancelDialogListener(1, this.owner);
                saveDialog.setOnCancelListener(cancelListener);

                buttons.DialogButtonListener cancelClick = new buttons.DialogButtonListener(this.owner, 2, saveDialog);
                saveDialogBinding.cancelButton.setOnClickListener(cancelClick);

                DialogClickListener saveClick = new DialogClickListener(this.owner, saveDialogBinding, saveDialog, qualityRef, 2);
                saveDialogBinding.saveButton.setOnClickListener(saveClick);

                // Everything is cleared before show. The two performClick calls below then run the
                // real listeners, so the dialog opens with regular quality (70) and JPG checked.
                // This works only because the listeners are already attached.
                PdfPagesFragment.resetSelectionState(saveDialogBinding);

                saveDialogBinding.jpgRadio.setChecked(false);
                saveDialogBinding.pdfRadio.setChecked(false);

                saveDialog.show();
                saveDialogBinding.regularQualityRadio.performClick();
                saveDialogBinding.jpgRadio.performClick();

                return;
            }
        }
    }
}
