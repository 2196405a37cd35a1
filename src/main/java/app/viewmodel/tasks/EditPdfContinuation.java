/*
 * Saved state for resuming EditPdfViewModel.updateFileInfo. Its result, label, name and fileModel
 * fields hold the call's progress between suspensions.
 */
package app.viewmodel.tasks;

import kotlin.coroutines.Continuation;

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditPdfContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public String name;

  public FileModel fileModel;

  public final EditPdfViewModel viewModel;

  public EditPdfContinuation(EditPdfViewModel viewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The top bit of label marks a resume, so updateFileInfo reads its state from this object
    // instead of from its null arguments.
    this.label |= 0x80000000;
    return EditPdfViewModel.updateFileInfo(this.viewModel, null, null, this);
  }
}
