/*
 * Store state that carries the throwable which ended the store; the constructor rejects a null
 * throwable.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class FailedState extends StoreState {
   public final Throwable failure;

   public FailedState(Throwable finalException) {
      super();
      Intrinsics.checkNotNullParameter(finalException, "finalException");
      this.failure = finalException;
   }
}
