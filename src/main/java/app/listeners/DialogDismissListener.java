/*
 * Resets the tint of the add-document card when a dialog closes. The type code chosen at
 * construction picks which of two owners holds that card.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import app.pdfview.PdfPagesFragment;
import app.ui.binding.CreateNewPdfBindingBase;
import app.ui.binding.HomeContentBinding;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  /**
   * 0 means the owner is a CreateNewPdfActivity, and any other value means a PdfPagesFragment. An
   * owner that does not match its code makes onDismiss throw ClassCastException.
   */
  public final int type;
  public final Object owner;

  public DialogDismissListener(int i, Object obj) {
    this.type = i;
    this.owner = obj;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.type) {
      case 0:
        CreateNewPdfActivity createNewPdfActivity = (CreateNewPdfActivity) this.owner;
        int i = CreateNewPdfActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(createNewPdfActivity, "this$0");
        CreateNewPdfBindingBase createNewPdfBinding = createNewPdfActivity.binding;
        // If the screen's binding is not assigned yet, dismissing throws
        // UninitializedPropertyAccessException and the tint is not reset.
        if (createNewPdfBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        createNewPdfActivity.resetCardTint(createNewPdfBinding.cvAddDoc);
        break;
      default:
        // Every non-zero type arrives here, so only two owner kinds are supported.
        PdfPagesFragment pdfPagesFragment = (PdfPagesFragment) this.owner;
        int i2 = PdfPagesFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(pdfPagesFragment, "this$0");
        HomeContentBinding homeContentBinding = pdfPagesFragment.binding;
        if (homeContentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
          throw null;
        }
        pdfPagesFragment.resetCardTint(homeContentBinding.cvAddDoc);
        break;
    }
  }
}
