/*
 * Holds the state of a suspended SingleProcessStore.readState call. On resumption it stores the
 * result, sets label's sign bit and re-enters readState with itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RemoveContinuation extends ContinuationImpl {
   public int label;
   public SingleProcessStore store;
   public Object result;
   public final SingleProcessStore owner;

   public RemoveContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.readState(this);
   }
}
