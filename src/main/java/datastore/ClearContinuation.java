/*
 * Holds the state of a suspended SingleProcessStore.transformAndWrite call in public fields. On
 * resumption it stores the result, sets label's sign bit and re-enters transformAndWrite with
 * itself and null for the other two arguments.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClearContinuation extends ContinuationImpl {
   public Object current;
   public Object result;
   public int label;
   public SingleProcessStore store;
   public Object value;
   public final SingleProcessStore owner;

   public ClearContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.transformAndWrite(this, null, null);
   }
}
