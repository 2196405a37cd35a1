package datastore;

import com.google.android.gms.internal.play_billing.u2_2;

/**
 * Store state that carries the exception which ended the store.
 */
public final class FailedState extends StoreState {
   public final Throwable failure;

   public FailedState(Throwable finalException) {
      super();
      u2_2.h(finalException, "finalException");
      this.failure = finalException;
   }
}
