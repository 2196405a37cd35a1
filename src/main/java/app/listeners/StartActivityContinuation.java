/*
 * Coroutine body that hides CreateNewPdfActivity's progress indicator, then starts the Intent it
 * was built with from that activity. The activity and intent are captured at construction and
 * copied by create into each new instance. invoke runs the body at once and returns Unit.
 */
package app.listeners;

import android.content.Intent;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CreateNewPdfActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class StartActivityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CreateNewPdfActivity activity;
   public final Intent intent;

   public StartActivityContinuation(CreateNewPdfActivity activity, Intent intent, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.intent = intent;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start reuses the same intent object; the value argument is not used.
      return (Continuation)(new StartActivityContinuation(this.activity, this.intent, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StartActivityContinuation continuation = (StartActivityContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Progress is dismissed before startActivity, so it is already hidden by the time the new
      // activity is requested.
      this.activity.dismissProgress();
      this.activity.startActivity(this.intent);
      return Unit.INSTANCE;
   }
}
