/*
 * Holds the state of a suspended SingleProcessStore.readDataOrRecover call in two generic slots.
 * On resumption it stores the result, sets label's sign bit and re-enters that method with itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EditContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object first;
   public Object second;
   public final SingleProcessStore owner;

   public EditContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.readDataOrRecover(this);
   }
}
