/*
 * Runs no-argument actions for a ViewPdfActivity. invoke always calls perform, which chooses the
 * work by actionId. 0 builds a bottom sheet of file options from the page fragment, and 1 leaves
 * the OCR panel and restores the edit buttons. 2 saves the fragment's source text under the name
 * typed in the document name field. Any other id checks that name and renames the view model's
 * file. Each read of the activity's binding or pageFragment throws if that property has not yet
 * been set.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import androidx.databinding.DataBindingUtil;
import app.camera.MultiCallback;
import kotlin.jvm.functions.Function0;
import app.mlkit.logging.ScopeProvider;
import app.pdfview.PdfAction;
import app.pdfview.PdfPagesFragment;
import app.pdfview.PdfViewDialogAction;
import app.ui.binding.AbstractTextEntryBinding;
import app.ui.binding.FilterOptionsBindingBase;
import app.utils.CollectionUtils;
import kotlin.text.StringsKt;
import viewcompat.ViewInsets;
import app.viewmodel.tasks.RenameFileCoroutine;
import app.viewmodel.tasks.SaveRawTextCoroutine;

public final class ViewPdfAction extends ke.j_2 implements Function0 {
   public final int actionId;
   public final ViewPdfActivity activity;

   public ViewPdfAction(ViewPdfActivity activity, int actionId) {
      super(0);
      this.actionId = actionId;
      this.activity = activity;
   }

   /**
    * The id matters only inside perform.
    */
   @Override
   public final Object invoke() {
      xd.j_2 unit = xd.j_2.a;
      switch(this.actionId) {
         case 0:
            perform();
            break;
         case 1:
            perform();
            break;
         case 2:
            perform();
            break;
         default:
            perform();
      }

      return unit;
   }

   public final void perform() {
      switch(this.actionId) {
         case 0: {
            PdfPagesFragment pageFragment = this.activity.pageFragment;
            // The activity must have set pageFragment first, or an exception naming pageFrag is
            // thrown.
            if (pageFragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
               throw null;
            }

            // The sheet is built on the fragment's context, so the fragment must be attached;
            // requireContext throws otherwise.
            com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(pageFragment.requireContext());
            // The fragment creates its inflater once and keeps it for later calls.
            LayoutInflater inflater = pageFragment.getLayoutInflater();

            int sdkInt = FilterOptionsBindingBase.sdkInt;
            // Inflated with no parent and not attached, because setContentView below adds the root
            // to the sheet.
            FilterOptionsBindingBase binding = (FilterOptionsBindingBase) DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_opened_file, null, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            View root = binding.root;
            sheet.setContentView(root);
            // Both a back press and a touch outside close the sheet.
            sheet.setCancelable(true);
            sheet.setCanceledOnTouchOutside(true);
            // Without a window, no listeners are attached and the sheet is never shown.
            if (sheet.getWindow() != null) {
               ViewInsets.setOnApplyWindowInsetsListener(root, new MultiCallback(binding, 21, pageFragment));
               // An encrypted file gets the remove-PIN-lock text and any other file gets the
               // secure-with-PIN text, so the same row switches the lock either way.
               String lockText = pageFragment.getString(pageFragment.isEncrypted ? R.string.message_remove_pin_lock_from_file
                     : R.string.message_secure_file_with_pin);
               Intrinsics.checkNotNull(lockText);
               TextView tvPinLock = binding.tvPinLock;
               tvPinLock.setText(lockText);
               MaterialTextView tvRenameDoc = binding.tvRenameDoc;
               Intrinsics.checkNotNullExpressionValue(tvRenameDoc, "tvRenameDoc");
               // The rows get PdfViewDialogAction ids 2, 3, 4 and 5 in this order: rename, add
               // annotation, PIN lock, delete. Each action also receives the sheet and the
               // fragment.
               CollectionUtils.setClickAction(tvRenameDoc, pageFragment.requireContext(), new PdfViewDialogAction(sheet, pageFragment, 2));
               MaterialTextView tvAddAnnotation = binding.tvAddAnnotation;
               Intrinsics.checkNotNullExpressionValue(tvAddAnnotation, "tvAddAnnotation");
               CollectionUtils.setClickAction(tvAddAnnotation, pageFragment.requireContext(), new PdfViewDialogAction(sheet, pageFragment, 3));
               CollectionUtils.setClickAction(tvPinLock, pageFragment.requireContext(), new PdfViewDialogAction(sheet, pageFragment, 4));
               MaterialTextView tvDeleteFile = binding.tvDeleteFile;
               Intrinsics.checkNotNullExpressionValue(tvDeleteFile, "tvDeleteFile");
               CollectionUtils.setClickAction(tvDeleteFile, pageFragment.requireContext(), new PdfViewDialogAction(sheet, pageFragment, 5));
               // The sheet is shown only after all four click actions are set.
               sheet.show();
            }
            break;
         }
         case 1: {
            // The edit group holds the more-details button and the save label, which become
            // visible again when OCR mode is left.
            View[] editViews = new View[2];
            AbstractTextEntryBinding binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            ShapeableImageView btnMorePdfDetails = binding.btnMorePdfDetails;
            Intrinsics.checkNotNullExpressionValue(btnMorePdfDetails, "btnMorePdfDetails");
            editViews[0] = btnMorePdfDetails;
            binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            MaterialTextView tvSave = binding.tvSave;
            Intrinsics.checkNotNullExpressionValue(tvSave, "tvSave");
            editViews[1] = tvSave;
            Iterable editGroup = CollectionUtils.listOf(editViews);
            // The OCR group holds the exit-OCR and download-OCR buttons, which are hidden when OCR
            // mode is left.
            View[] ocrViews = new View[2];
            binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            ShapeableImageView btnExitOcrMenu = binding.btnExitOcrMenu;
            Intrinsics.checkNotNullExpressionValue(btnExitOcrMenu, "btnExitOcrMenu");
            ocrViews[0] = btnExitOcrMenu;
            binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            ShapeableImageView btnDownloadOcr = binding.btnDownloadOcr;
            Intrinsics.checkNotNullExpressionValue(btnDownloadOcr, "btnDownloadOcr");
            ocrViews[1] = btnDownloadOcr;
            Iterable ocrGroup = CollectionUtils.listOf(ocrViews);
            PdfPagesFragment pageFragment = this.activity.pageFragment;
            if (pageFragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
               throw null;
            }

            // Nothing changes while OCR is still running or when the bottom bar is not visible.
            if (!pageFragment.ocrRunning && pageFragment.bottomBarVisible) {
               pageFragment.hideOcrPanel();
               for (View view : (Iterable<View>) ocrGroup) {
                  // INVISIBLE hides the OCR buttons but keeps their space in the layout, unlike
                  // GONE.
                  view.setVisibility(View.INVISIBLE);
               }

               for (View view : (Iterable<View>) editGroup) {
                  view.setVisibility(View.VISIBLE);
               }

               // The mode moves from the fragment's current action to PdfAction.NONE only after
               // the views have been swapped.
               pageFragment.transitionMode(pageFragment.currentAction, PdfAction.NONE);
            }
            break;
         }
         case 2: {
            PdfPagesFragment pageFragment = this.activity.pageFragment;
            if (pageFragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("pageFrag");
               throw null;
            }

            AbstractTextEntryBinding binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // The name is taken as typed, without the trimming done in the rename branch.
            String fileName = String.valueOf(binding.docNameInput.getText());
            ViewPdfViewModel viewModel = pageFragment.getViewModel();
            String ocrResult = pageFragment.sourceText;
            viewModel.getClass();
            // sourceText must be non-null, or this throws before the save is launched.
            Intrinsics.checkNotNullParameter(ocrResult, "ocrResult");
            // SaveRawTextCoroutine receives the view model, the text and the name, with null as
            // its last argument.
            CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), te.k0_2.b, 0, new SaveRawTextCoroutine(viewModel, ocrResult, fileName, null), 2);
            break;
         }
         default: {
            AbstractTextEntryBinding binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            Editable text = binding.docNameInput.getText();
            // The text is trimmed before the emptiness check, so a name of only spaces counts as
            // empty. For example, "   " becomes "" and shows the enter-name error.
            String docName = String.valueOf(text != null ? StringsKt.trim(text) : null);
            if (TextUtils.isEmpty(docName)) {
               ViewPdfActivity activity = this.activity;
               activity.showErrorSnackbar(activity.getResources().getString(R.string.please_enter_doc_name));
            } else {
               binding = this.activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               // The field is read and trimmed again, and any dot is rejected with the
               // no-extension error. For example, report.pdf is refused while report passes.
               if (StringsKt.contains(StringsKt.trim(String.valueOf(binding.docNameInput.getText())).toString(), ".", false)) {
                  ViewPdfActivity activity = this.activity;
                  activity.showErrorSnackbar(activity.getString(R.string.error_document_not_contains_extension));
               } else {
                  FileModel file = this.activity.getViewModel().file;
                  // When the view model holds no file, the rename is skipped without any message.
                  if (file != null) {
                     ViewPdfViewModel viewModel = this.activity.getViewModel();
                     // The rename uses the trimmed name from the first read and passes the file
                     // together with false.
                     CollectionUtils.launch(ScopeProvider.viewModelScope(viewModel), te.k0_2.b, 0, new RenameFileCoroutine(viewModel, docName, file, false, null), 2);
                  }
               }
            }
         }
      }

   }
}
