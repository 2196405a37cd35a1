/*
 * Click handler for the three image-quality choices in the PDF save dialog, picked by the quality
 * index given at construction. Each branch calls resetShareOptions on the dialog binding, checks
 * the matching radio button, selects its label, and writes a percentage into the shared IntRef.
 * Every listener built with that same Ref writes to one value.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.ui.binding.SaveFileBindingBase;
import kotlin.jvm.internal.Ref;

public final class ImageQualityClickListener2 implements View.OnClickListener {
    public final int quality;
    public final CreateNewPdfActivity f$0;
    public final SaveFileBindingBase f$1;
    /**
     * f$2 is shared, not copied, so it holds the value from whichever option was clicked last.
     */
    public final Ref.IntRef f$2;

    public ImageQualityClickListener2(CreateNewPdfActivity activity, SaveFileBindingBase binding, Ref.IntRef ref, int quality) {
        this.quality = quality;
        f$0 = activity;
        f$1 = binding;
        f$2 = ref;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Index 0 sets 100 and 1 sets 70; any other index, such as 2, falls to the default branch
        // and sets 50.
        switch (this.quality) {
            case 0:
                int i = CreateNewPdfActivity.DEFAULT_VALUE;
                // Each check throws if its captured reference is null, before any UI change or
                // write to the Ref.
                Intrinsics.checkNotNullParameter(f$0, "this$0");
                Intrinsics.checkNotNullParameter(f$1, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(f$2, "$imageQuality");
                CreateNewPdfActivity.resetShareOptions(f$1);
                f$1.maxQualityRadio.setChecked(true);
                f$1.maxQualityLabel.setSelected(true);
                f$2.element = 100;
                break;
            case 1:
                int i2 = CreateNewPdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f$0, "this$0");
                Intrinsics.checkNotNullParameter(f$1, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(f$2, "$imageQuality");
                CreateNewPdfActivity.resetShareOptions(f$1);
                f$1.regularQualityRadio.setChecked(true);
                f$1.regularQualityLabel.setSelected(true);
                f$2.element = 70;
                break;
            default:
                int i3 = CreateNewPdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f$0, "this$0");
                Intrinsics.checkNotNullParameter(f$1, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(f$2, "$imageQuality");
                CreateNewPdfActivity.resetShareOptions(f$1);
                f$1.mediumQualityRadio.setChecked(true);
                f$1.mediumQualityLabel.setSelected(true);
                f$2.element = 50;
                break;
        }
    }
}
