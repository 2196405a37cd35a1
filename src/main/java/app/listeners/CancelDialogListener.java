/*
 * Resets a tool or page action to its none state when a dialog is cancelled, for one of two owners
 * chosen by variant. Variant 0 treats target as a CreateNewPdfActivity and moves its current mode
 * to ToolType.NONE through changeMode. Any other variant treats it as a PdfPagesFragment and moves
 * currentAction to PdfAction.NONE through transitionMode.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.pdfview.PdfAction;
import app.pdfview.PdfPagesFragment;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final int variant;
    /**
     * Holds the activity or the fragment. Its runtime type must match variant, or the cast in
     * onCancel throws ClassCastException.
     */
    public final Object target;

    public CancelDialogListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                CreateNewPdfActivity createNewPdfActivity = (CreateNewPdfActivity) obj;
                int i2 = CreateNewPdfActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createNewPdfActivity, "this$0");
                createNewPdfActivity.changeMode(createNewPdfActivity.currentMode, ToolType.NONE);
                return;
            default:
                PdfPagesFragment pdfPagesFragment = (PdfPagesFragment) obj;
                int i3 = PdfPagesFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(pdfPagesFragment, "this$0");
                pdfPagesFragment.transitionMode(pdfPagesFragment.currentAction, PdfAction.NONE);
                return;
        }
    }
}
