/*
 * Saves a document from CreateNewPdfActivity under the name typed in docNameInput, with the save
 * path chosen by kind. Kind 0 checks the name, then asks AppUtils.checkStorage about the view
 * model's crop count. It either writes the PDF through SavePdfFile on the IO dispatcher or opens
 * the purchase flow with the check's second value. Any other kind saves the OCR result under the
 * typed name, or under a time-stamped default when the field is empty.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import app.ui.binding.CreateNewPdfBindingBase;
import collections.CollectionUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;
import app.mlkit.logging.ScopeProvider;
import app.viewmodel.tasks.SavePdfFile;
import kotlin.text.StringsKt;
import app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveFileNameAction extends FunctionBase implements Function0 {
   public final CreateNewPdfActivity activity;
   public final int kind;

   public SaveFileNameAction(CreateNewPdfActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Both arms call saveFileName, which does its own split on kind, so this switch adds no
      // difference.
      switch(this.kind) {
         case 0:
            this.saveFileName();
            break;
         default:
            this.saveFileName();
      }

      return Unit.INSTANCE;
   }

   public final void saveFileName() {
      int kind = this.kind;
      CreateNewPdfActivity activity = this.activity;
      switch(kind) {
         case 0: {
            CreateNewPdfBindingBase binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            Editable text = binding.docNameInput.getText();
            // The text is trimmed before the emptiness test, so a name of only spaces counts as
            // empty. A null Editable gives null, which TextUtils.isEmpty also treats as empty.
            if (TextUtils.isEmpty(text != null ? StringsKt.trim(text) : null)) {
               activity.showErrorSnackbar(activity.getResources().getString(R.string.please_enter_doc_name));
            } else {
               CreateNewPdfBindingBase nameBinding = activity.binding;
               if (nameBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               // A trimmed name ending in a dot, such as "report.", is rejected, while
               // "report.pdf" passes this check.
               if (StringsKt.endsWith(StringsKt.trim(String.valueOf(nameBinding.docNameInput.getText())).toString(), ".", false)) {
                  activity.showErrorSnackbar(activity.getString(R.string.error_document_not_contains_extension));
               } else {
                  Dialog dialog = AppUtils.dialog;
                  // The pair's first value decides whether saving goes ahead; when it is false,
                  // the second value is cast to String and passed to launchPurchase.
                  Pair storageCheck = AppUtils.checkStorage(activity, activity.getViewModel().cropCount);
                  if ((Boolean) storageCheck.getFirst()) {
                     CreateNewPdfBindingBase saveBinding = activity.binding;
                     if (saveBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                     }

                     // The field is read and trimmed again at save time, so "  scan  " is saved as
                     // "scan".
                     String fileName = StringsKt.trim(String.valueOf(saveBinding.docNameInput.getText())).toString();
                     CreateNewPdfViewModel model = activity.getViewModel();
                     Intrinsics.checkNotNullParameter(fileName, "fileName");
                     // SavePdfFile receives 100 as its third argument. launch returns at once, and
                     // the save runs on IO in the view model's scope.
                     CollectionUtils.launch$default(ScopeProvider.scope(model), Dispatchers.getIO(), 0, (s, c) -> new SavePdfFile(model, fileName, 100).invoke((kotlin.coroutines.Continuation) c), 2);
                  } else {
                     activity.launchPurchase((String) storageCheck.getSecond());
                  }
               }
            }
            return;
         }
         default: {
            CreateNewPdfBindingBase binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // Unlike kind 0, this text is not trimmed, so a name made only of spaces has a length
            // above zero and is used as it stands.
            String name = String.valueOf(binding.docNameInput.getText());
            if (name.length() > 0) {
               CreateNewPdfActivity.saveOcrResult(activity, name);
            } else {
               Date date = new Date(System.currentTimeMillis());
               // Pattern "h:mma d MMM yyyy" gives the hour without a leading zero, then two-digit minutes and
               // the AM/PM marker with no space, then day, short month and year. Locale.US keeps
               // the month and marker in English on any device.
               CreateNewPdfActivity.saveOcrResult(activity,
                       "Quickscan - " + new SimpleDateFormat("h:mma d MMM yyyy", Locale.US).format(date));
            }
            return;
         }
      }
   }
}
