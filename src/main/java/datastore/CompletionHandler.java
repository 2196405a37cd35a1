/*
 * Function1 callback whose kind chooses among completion reactions, all run through
 * handleCompletion with the throwable passed to invoke. Kind 0 runs a worker callback, closes a
 * QueueOwner's channel with the same error and hands each message still queued to a two-argument
 * callback. Kind 2 and any other kind deliver parameter to a callback through
 * CollectionUtils.invokeCatching and pass any resulting UndeliveredElementException on together
 * with the coroutine context.
 */
package datastore;

import kotlinx.coroutines.internal.UndeliveredElementException;

import actors.QueueOwner;
import channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import channels.ChannelMarkers;
import kotlinx.coroutines.channels.ChannelResult;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import reflection.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import helpers.CollectionUtils;

public final class CompletionHandler extends FunctionBase implements Function1 {
   public final int kind;
   public final Object worker;
   public final Object parameter;
   public final Object thunk;

   public CompletionHandler(int kind, Object worker, Object parameter, Object thunk) {
      super(1);
      this.kind = kind;
      this.worker = worker;
      this.parameter = parameter;
      this.thunk = thunk;
   }

   public final void handleCompletion(Throwable error) {
      int kind = this.kind;
      Object parameter = this.parameter;
      Object thunk = this.thunk;
      Object worker = this.worker;
      switch(kind) {
      case 0:
         ((Function1)worker).invoke(error);
         // The worker callback runs before the close, and the channel is closed before draining,
         // so no new message can be sent while the loop empties it.
         QueueOwner owner = (QueueOwner)parameter;
         ((Channel)owner.queue).close(error);

         // hand every message still queued to the callback
         Unit delivered;
         do {
            // The channel is already closed, so once it is empty tryReceive gives a Closed result.
            // That result becomes null and ends the loop; each real message is passed to thunk
            // along with the error.
            Object message = ((Channel)owner.queue).tryReceive();
            if(message instanceof ChannelResult.Closed) {
               message = null;
            }

            if(message == null) {
               delivered = null;
            } else {
               ((Function2)thunk).invoke(message, error);
               delivered = Unit.INSTANCE;
            }
         } while(delivered != null);

         return;
      case 1:
         if(worker != ChannelMarkers.SENTINEL) {
            Function1 handler = ((BufferedChannel)parameter).undeliveredHandler;
            android.support.v4.media.session.a_2.J(thunk);
            throw null;
         }

         return;
      default:
         Function1 callback = (Function1)worker;
         CoroutineContext context = (CoroutineContext)thunk;
         UndeliveredElementException failure = CollectionUtils.invokeCatching(callback, parameter, null);
         // Only a non-null failure is passed on, together with the coroutine context.
         if(failure != null) {
            com.bumptech.glide.d_2.y(context, failure);
         }
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.handleCompletion((Throwable)value);
         return unit;
      case 1:
         this.handleCompletion((Throwable)value);
         return unit;
      default:
         this.handleCompletion((Throwable)value);
         return unit;
      }
   }
}
