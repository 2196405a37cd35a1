/*
 * Handles clicks on the JPG and PDF radios of the share dialog: index 0 checks JPG, and any other
 * index checks PDF.
 */
package app.pdfview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SaveFileBindingBase;

public final class SaveRadioClickListener implements View.OnClickListener {
    
    public final SaveFileBindingBase binding;

    public final int index;

    public final PdfPagesFragment owner;

    public SaveRadioClickListener(PdfPagesFragment fragment, SaveFileBindingBase binding, int i) {
        this.index = i;
        this.owner = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        switch(index) {
            case 0: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                // Each check throws if the fragment or dialog binding captured at construction is
                // null.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                Intrinsics.checkNotNullParameter(this.binding, "$saveDialogBinding");

                // Both radios are unchecked before the chosen one is checked, so after any click
                // exactly one of the pair is checked, whatever state came before.
                this.binding.jpgRadio.setChecked(false);

                this.binding.pdfRadio.setChecked(false);

                this.binding.jpgRadio.setChecked(true);

                return;
            }
            default: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                Intrinsics.checkNotNullParameter(this.binding, "$saveDialogBinding");

                this.binding.jpgRadio.setChecked(false);

                this.binding.pdfRadio.setChecked(false);

                this.binding.pdfRadio.setChecked(true);

                return;
            }
        }
    }
}
