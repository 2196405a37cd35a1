package app.listeners;

import app.camera.CallbackDispatcher;
import camera.CameraProviderFactory;
import capture.ImageCaptureSession;
import com.google.android.gms.internal.play_billing.u2_2;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CameraActivity;
import compat.ContextColor;
import completer.CompleterFuture;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.exec.ModeExecutor;
import executors.ExecutorHolder;
import kotlin.jvm.functions.Function2;
import futures.FutureFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import logging.CompositeLogger;
import app.preview.DispatchRunnable;
import provider.CameraProviderHolder;
import resolvers.Resolvers;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that obtains the shared camera provider future and hands its result to this
 * activity's callbacks.
 */
public final class BindCameraUseCasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraActivity activity;

   public BindCameraUseCasesContinuation(CameraActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new BindCameraUseCasesContinuation(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh continuation and runs its body right away, returning Unit.
      BindCameraUseCasesContinuation continuation = (BindCameraUseCasesContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      u2_2.B(result);
      CameraActivity activity = this.activity;
      int flags = CameraActivity.NO_FLAGS;
      CameraProviderHolder holder = CameraProviderHolder.INSTANCE;
      Object lock = holder.lock;
      CompleterFuture providerFuture;
      // Only the first caller under the lock creates the provider future. Later calls reuse it, so
      // the session built from an activity is kept only from that first call.
      synchronized(lock) {
         providerFuture = holder.providerFuture;
         if (providerFuture == null) {
            ImageCaptureSession session = new ImageCaptureSession(activity);
            providerFuture = Resolvers.create(new CameraProviderFactory(holder, 6, session));
            holder.providerFuture = providerFuture;
         }
      }

      CallbackDispatcher dispatcher = new CallbackDispatcher(10, activity);
      ModeExecutor executor = ExecutorHolder.get();
      ListenableFuture future = Futures.transform(providerFuture, new FutureFunction(dispatcher), executor);
      // Logged once the transform is set up, before providerFuture has completed.
      CompositeLogger.logger.log2("bindCameraUseCases: got ProcessCameraProvider");
      // The listener runs on the executor taken from the activity, after the transformed future
      // completes.
      future.addListener(new DispatchRunnable(activity, 25, future), ContextColor.getExecutor(activity));
      return Unit.INSTANCE;
   }
}
