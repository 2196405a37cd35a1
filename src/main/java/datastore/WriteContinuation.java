/*
 * Holds the state of a suspended SingleProcessStore.update call, including a CompletableDeferred.
 * On resumption it records the result, sets label's sign bit and calls the static update with the
 * owner, null and itself.
 */
package datastore;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WriteContinuation extends ContinuationImpl {
   public CompletableDeferred deferred;
   public Object result;
   public int label;
   public Object value;
   public SingleProcessStore store;
   public final SingleProcessStore owner;

   public WriteContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SingleProcessStore.update(this.owner, null, this);
   }
}
