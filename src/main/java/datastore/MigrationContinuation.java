/*
 * Holds the state of a suspended RestoreCoroutine.run call, including an ObjectRef and a store. On
 * resumption it records the result, sets label's sign bit and calls run with null and itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MigrationContinuation extends ContinuationImpl {
   public Object current;
   public ObjectRef ref;
   public SingleProcessStore store;
   public Object result;
   public int label;
   public Object first;
   public Object second;
   public final RestoreCoroutine owner;

   public MigrationContinuation(RestoreCoroutine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
