/*
 * Saved state for resuming CameraViewModel.captureImage. Its result, label, model and value fields
 * carry the call's progress across a suspension.
 */
package app.viewmodel.tasks;

import kotlin.coroutines.Continuation;

import com.ralvalin.quick_scan.mvvm.viewModel.CameraViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public CameraViewModel model;

  public Object value;

  public final CameraViewModel viewModel;

  public CameraContinuation(CameraViewModel cameraViewModel, Continuation completion) {
    super(completion);
    this.viewModel = cameraViewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The top bit of label flags a resume, so captureImage takes its state from here rather than
    // from the null argument.
    this.label |= 0x80000000;
    return this.viewModel.captureImage(null, this);
  }
}
