/*
 * On the primary action, starts one coroutine in the scope that d6_2.h gives for the
 * CreateNewPdfViewModel. That coroutine runs cleanupTempFiles when flag is true and removeCropPage
 * when flag is false. The secondary action does nothing.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import app.viewmodel.tasks.CleanupTempFilesKt;
import app.viewmodel.tasks.RemoveCropPageKt;
import app.callbacks.PdfCallback;
import app.mlkit.logging.d6_2;

public final class CreatePdfCallback implements PdfCallback {

    /**
     * Chosen at construction and fixed; it alone decides which of the two tasks the primary action
     * starts.
     */
    public final boolean flag;
    public final CreateNewPdfActivity activity;


    public CreatePdfCallback(CreateNewPdfActivity activity, boolean flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void onPrimaryAction() {
        if (flag) {
            int i = CreateNewPdfActivity.DEFAULT_VALUE;
            CreateNewPdfViewModel viewModel = activity.getViewModel();
            // The lambda captures the view model, so the task runs against the same instance that
            // was read when the action fired.
            app.utils.CollectionUtils.launch(d6_2.h(viewModel), te.k0_2.b, 0, (s, c) -> CleanupTempFilesKt.cleanupTempFiles(viewModel, (kotlin.coroutines.Continuation) c), 2);
        } else {
            int i = CreateNewPdfActivity.DEFAULT_VALUE;
            CreateNewPdfViewModel viewModel = activity.getViewModel();
            app.utils.CollectionUtils.launch(d6_2.h(viewModel), te.k0_2.b, 0, (s, c) -> RemoveCropPageKt.removeCropPage(viewModel, (kotlin.coroutines.Continuation) c), 2);
        }
    }

    @Override
    public final void onSecondaryAction() {
    }


}
