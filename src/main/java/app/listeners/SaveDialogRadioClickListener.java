/*
 * Makes the PDF and JPG radio buttons of the save dialog behave as a single choice: variant 0
 * selects PDF and any other variant selects JPG. Both branches clear the two buttons before
 * checking the chosen one, so exactly one ends up checked whatever their state before the tap.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.ui.binding.SaveFileBindingBase;

public final class SaveDialogRadioClickListener implements View.OnClickListener {
    public final int variant;
    public final CreateNewPdfActivity activity;
    public final SaveFileBindingBase saveDialogBinding;

    public SaveDialogRadioClickListener(CreateNewPdfActivity createNewPdfActivity, SaveFileBindingBase saveFileBindingBase, int i) {
        this.variant = i;
        this.activity = createNewPdfActivity;
        this.saveDialogBinding = saveFileBindingBase;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        SaveFileBindingBase saveFileBindingBase = this.saveDialogBinding;
        CreateNewPdfActivity createNewPdfActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CreateNewPdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createNewPdfActivity, "this$0");
                Intrinsics.checkNotNullParameter(saveFileBindingBase, "$saveDialogBinding");
                // Clearing both buttons first unchecks the previous choice. For example, with JPG
                // checked, a PDF tap leaves pdfRadio true and jpgRadio false.
                saveFileBindingBase.pdfRadio.setChecked(false);
                saveFileBindingBase.jpgRadio.setChecked(false);
                saveFileBindingBase.pdfRadio.setChecked(true);
                return;
            default:
                int i3 = CreateNewPdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createNewPdfActivity, "this$0");
                Intrinsics.checkNotNullParameter(saveFileBindingBase, "$saveDialogBinding");
                saveFileBindingBase.pdfRadio.setChecked(false);
                saveFileBindingBase.jpgRadio.setChecked(false);
                saveFileBindingBase.jpgRadio.setChecked(true);
                return;
        }
    }
}
