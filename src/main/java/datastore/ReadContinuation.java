/*
 * Holds the state of a suspended SingleProcessStore.initialize call, including a pending value, a
 * RestoreCoroutine and an iterator. On resumption it records the result, sets label's sign bit and
 * re-enters initialize with itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

public final class ReadContinuation extends ContinuationImpl {
   public Serializable pending;
   public Object data;
   public RestoreCoroutine restore;
   public Iterator iterator;
   public Object result;
   public int label;
   public SingleProcessStore store;
   public Object value;
   public final SingleProcessStore owner;

   public ReadContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.initialize(this);
   }
}
