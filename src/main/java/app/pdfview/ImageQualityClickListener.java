/*
 * Handles clicks on the three image-quality radios of the share dialog built by
 * PdfOptionClickListener. Every index resets the dialog through
 * PdfPagesFragment.resetSelectionState, checks one radio, selects its label, and stores a quality
 * in the IntHolder shared by all three listeners and the save button's DialogClickListener. Index
 * 0 stores 100, index 1 stores 70, and any other index stores 50.
 */
package app.pdfview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SaveFileBindingBase;

public final class ImageQualityClickListener implements View.OnClickListener {

    public final int index;

    public final PdfPagesFragment owner;

    public final SaveFileBindingBase binding;

    /**
     * Shared mutable holder, so the last click wins. Example: clicking maximum and then medium
     * leaves 50.
     */
    public final reflection.IntHolder imageQuality;


    public ImageQualityClickListener(PdfPagesFragment fragment, SaveFileBindingBase binding, reflection.IntHolder quality, int i) {
        this.index = i;

        this.owner = fragment;
        this.binding = binding;
        this.imageQuality = quality;
    }

    @Override
    public final void onClick(View v) {
        switch(index) {
            case 0: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;
                // Each check throws if a reference captured at construction is null.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(this.imageQuality, "$imageQuality");
                // Called before the radio is checked, so anything the reset changes is overridden
                // for the chosen option.
                PdfPagesFragment.resetSelectionState(this.binding);
                this.binding.maxQualityRadio.setChecked(true);
                this.binding.maxQualityLabel.setSelected(true);
                this.imageQuality.value = 100;

                return;
            }
            case 1: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                Intrinsics.checkNotNullParameter(this.binding, "$saveDialogBinding");

                Intrinsics.checkNotNullParameter(this.imageQuality, "$imageQuality");

                PdfPagesFragment.resetSelectionState(this.binding);

                this.binding.regularQualityRadio.setChecked(true);
                this.binding.regularQualityLabel.setSelected(true);

                this.imageQuality.value = 70;

                return;
            }
            default: {

                int defaultPage = PdfPagesFragment.DEFAULT_PAGE;

                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                Intrinsics.checkNotNullParameter(this.binding, "$saveDialogBinding");

                Intrinsics.checkNotNullParameter(this.imageQuality, "$imageQuality");

                PdfPagesFragment.resetSelectionState(this.binding);


                this.binding.mediumQualityRadio.setChecked(true);
                this.binding.mediumQualityLabel.setSelected(true);

                this.imageQuality.value = 50;

                return;
            }
        }
    }
}
