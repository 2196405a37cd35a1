/*
 * Click handler for the three image quality rows of the save dialog. The mode fixed at
 * construction picks the row: 0 sets high quality 100, 1 medium 70, and anything else low 50. Each
 * click calls HomeActivity.resetShareOptions on the dialog binding, then checks that row's radio
 * button and selects its layout. It then writes the value into the shared IntHolder, which is how
 * the choice reaches code holding the same holder.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.SaveFileBindingBase;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import reflection.IntHolder;

/**
 * Selects one of the image quality options (100, 70 or 50) in the save dialog.
 */
public final class ImageQualityClickListener implements View.OnClickListener {
    /**
     * Picks the row and the value: 0 gives 100, 1 gives 70, and any other value gives 50.
     */
    public final int mode;
    public final HomeActivity activity;
    public final SaveFileBindingBase dialogBinding;
    /**
     * Mutable holder shared with the creator. Each click overwrites its value, so the last row
     * tapped wins.
     */
    public final IntHolder imageQuality;

    public ImageQualityClickListener(HomeActivity activity, SaveFileBindingBase dialogBinding, IntHolder imageQuality, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.imageQuality = imageQuality;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                int defaultMode = HomeActivity.DEFAULT_MODE;
                HomeActivity this$0 = (HomeActivity) activity;
                SaveFileBindingBase saveDialogBinding = dialogBinding;
                IntHolder imageQuality = ImageQualityClickListener.this.imageQuality;
                // These checks throw if any captured value is null, before any view is changed.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(saveDialogBinding, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(imageQuality, "$imageQuality");
                // resetShareOptions runs before the row is marked, so the checked and selected
                // state set next is what remains after the click.
                HomeActivity.resetShareOptions(saveDialogBinding);
                saveDialogBinding.radioHigh.setChecked(true);
                saveDialogBinding.layoutHigh.setSelected(true);
                imageQuality.value = 100;
                break;
            }
            case 1: {
                int defaultMode = HomeActivity.DEFAULT_MODE;
                HomeActivity this$0 = (HomeActivity) activity;
                SaveFileBindingBase saveDialogBinding = dialogBinding;
                IntHolder imageQuality = ImageQualityClickListener.this.imageQuality;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(saveDialogBinding, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(imageQuality, "$imageQuality");
                HomeActivity.resetShareOptions(saveDialogBinding);
                saveDialogBinding.radioMedium.setChecked(true);
                saveDialogBinding.layoutMedium.setSelected(true);
                imageQuality.value = 70;
                break;
            }
            default: {
                int defaultMode = HomeActivity.DEFAULT_MODE;
                HomeActivity this$0 = (HomeActivity) activity;
                SaveFileBindingBase saveDialogBinding = dialogBinding;
                IntHolder imageQuality = ImageQualityClickListener.this.imageQuality;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(saveDialogBinding, "$saveDialogBinding");
                Intrinsics.checkNotNullParameter(imageQuality, "$imageQuality");
                HomeActivity.resetShareOptions(saveDialogBinding);
                saveDialogBinding.radioLow.setChecked(true);
                saveDialogBinding.layoutLow.setSelected(true);
                imageQuality.value = 50;
                break;
            }
        }

    }
}
