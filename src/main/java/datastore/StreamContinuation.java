/*
 * Holds the state of a suspended SingleProcessStore.readData call, including the open
 * FileInputStream. On resumption it stores the result, sets label's sign bit and re-enters
 * readData with itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.FileInputStream;

public final class StreamContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public SingleProcessStore store;
   public FileInputStream input;
   public final SingleProcessStore owner;

   public StreamContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.readData(this);
   }
}
