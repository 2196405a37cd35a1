/*
 * Reacts to each UiEvent for a RearrangePageActivity as a coroutine body. d creates a fresh
 * handler that holds the event. h builds one through d and runs n on it. n updates the activity:
 * loading events show or hide the progress, while success and error events dismiss it and show a
 * snackbar with their message.
 */
package app.listeners;

import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import ui.insets.ErrorEvent;
import ui.insets.LoadingEvent;
import ui.insets.SuccessMessageEvent;
import ui.insets.UiEvent;

public final class RearrangeEventHandler extends de.g_2 implements je.p_2 {
   /**
    * Written by d on each new handler and read by n, so every handler processes only its own
    * event.
    */
   public Object event;
   public final RearrangePageActivity activity;

   public RearrangeEventHandler(RearrangePageActivity activity, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object h(Object event, Object continuation) {
      // The cast means the first argument must be a UiEvent.
      RearrangeEventHandler handler = (RearrangeEventHandler) this.d((UiEvent) event, (kotlin.coroutines.Continuation) continuation);
      xd.j_2 unit = xd.j_2.a;
      handler.n(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation d(Object event, kotlin.coroutines.Continuation continuation) {
      RearrangeEventHandler handler = new RearrangeEventHandler(this.activity, continuation);
      handler.event = event;
      return handler;
   }

   @Override
   public final Object n(Object result) {
      // A failed result is rethrown here, before the event is read.
      ResultKt.throwOnFailure(result);
      UiEvent event = (UiEvent) this.event;
      RearrangePageActivity activity = this.activity;
      // isLoading true shows the progress and false dismisses it. Events of other types are
      // ignored.
      if (event instanceof LoadingEvent) {
         if (((LoadingEvent) event).isLoading) {
            activity.showProgress();
         } else {
            activity.dismissProgress();
         }
      } else if (event instanceof SuccessMessageEvent) {
         activity.dismissProgress();
         activity.showSuccessSnackbar(((SuccessMessageEvent) event).message);
      } else if (event instanceof ErrorEvent) {
         activity.dismissProgress();
         activity.showErrorSnackbar(((ErrorEvent) event).message);
      }

      return xd.j_2.a;
   }
}
