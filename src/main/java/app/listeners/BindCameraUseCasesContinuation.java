/*
 * Coroutine body that requests the ProcessCameraProvider for a CameraActivity and passes the
 * actual use-case binding to a CameraUseCaseBinder once that future completes. The body does not
 * wait for the provider: it registers the listener and returns Unit right away, so binding happens
 * later on the main executor.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import com.google.common.util.concurrent.ListenableFuture;
import logging.CompositeLogger;
import androidx.camera.lifecycle.ProcessCameraProvider;
import kotlin.coroutines.Continuation;

public final class BindCameraUseCasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraActivity activity;

   public BindCameraUseCasesContinuation(CameraActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a new instance around the same activity; the value argument is not used.
      return (Continuation)(new BindCameraUseCasesContinuation(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A scope that is not a CoroutineScope, or a completion that is not a Continuation, throws
      // ClassCastException here before the body runs.
      BindCameraUseCasesContinuation continuation = (BindCameraUseCasesContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CameraActivity activity = this.activity;
      int flags = CameraActivity.NO_FLAGS;
      // getInstance returns a ListenableFuture that may still be pending here, which is why its
      // result is not read directly.
      ListenableFuture future = ProcessCameraProvider.getInstance(activity);
      // Logged once the future is requested, before it has completed.
      CompositeLogger.logger.log2("bindCameraUseCases: got ProcessCameraProvider");
      // ContextCompat.getMainExecutor runs the binder on the main thread after the future is done.
      // The binder receives the same future, so it reads the provider from it.
      future.addListener(new CameraUseCaseBinder(activity, future), ContextCompat.getMainExecutor(activity));
      return Unit.INSTANCE;
   }
}
