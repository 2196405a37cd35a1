/*
 * Message carrying a migration function, a CompletableDeferred acknowledgement, a StoreState and
 * the caller's CoroutineContext. Only the context is checked for null here; the other three are
 * stored without any check.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class StoreRequest extends StoreMessage {
   public final Function2 migration;
   public final CompletableDeferred ack;
   public final StoreState state;
   public final CoroutineContext callerContext;

   public StoreRequest(Function2 migration, CompletableDeferred ack, StoreState state, CoroutineContext callerContext) {
      super();
      Intrinsics.checkNotNullParameter(callerContext, "callerContext");
      this.migration = migration;
      this.ack = ack;
      this.state = state;
      this.callerContext = callerContext;
   }
}
