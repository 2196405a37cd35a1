package home;

import android.view.View;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

import app.ui.binding.SaveFileBindingBase;

/**
 * Picks the format a document is shared in from the share dialog: mode 0 PDF, any other mode
 * images. The choice is the checked one of the two format buttons, which the share button reads.
 */
public final class FileFormatClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final SaveFileBindingBase binding;
    public final int mode;

    public FileFormatClickListener(HomeActivity activity, SaveFileBindingBase binding, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        boolean pdf = this.mode == 0;
        this.binding.rbPdf.setChecked(pdf);
        this.binding.rbImage.setChecked(!pdf);
    }
}
