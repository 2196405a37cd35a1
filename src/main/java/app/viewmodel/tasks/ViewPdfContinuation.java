/*
 * Saved state for resuming ViewPdfViewModel.buildFileUpdate. Its result, label, name and fileModel
 * fields hold the call's progress across suspensions.
 */
package app.viewmodel.tasks;

import kotlin.coroutines.Continuation;

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewPdfContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public String name;

  public FileModel fileModel;

  public final ViewPdfViewModel viewModel;

  public ViewPdfContinuation(ViewPdfViewModel viewPdfViewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewPdfViewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The top bit of label marks a resume, so buildFileUpdate reads its state from this object
    // instead of from its null arguments.
    this.label |= 0x80000000;
    return this.viewModel.buildFileUpdate(this.viewModel, null, null, this);
  }
}
