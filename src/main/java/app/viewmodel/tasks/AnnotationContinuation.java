/*
 * Saved state for resuming AnnotationViewModel.updateFileInfo. Its result, label, name and
 * fileModel fields carry the call's progress from one suspension to the next.
 */
package app.viewmodel.tasks;

import kotlin.coroutines.Continuation;

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnnotationContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public String name;

  public FileModel fileModel;

  public final AnnotationViewModel viewModel;

  public AnnotationContinuation(AnnotationViewModel viewModel, Continuation completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Setting the top bit of label marks this call as a resume, so updateFileInfo reads its state
    // from this object and not from its null arguments.
    this.label |= 0x80000000;
    return AnnotationViewModel.updateFileInfo(this.viewModel, null, null, this);
  }
}
