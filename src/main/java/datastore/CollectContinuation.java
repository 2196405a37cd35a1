/*
 * Holds the state of a suspended DefaultSerializer.collect call, including the collected value and
 * an iterator. On resumption it records the result, sets label's sign bit and calls the static
 * collect with the owner, two nulls and itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import tasks.DefaultSerializer;

import java.io.Serializable;
import java.util.Iterator;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Serializable collected;
   public Iterator iterator;
   public final DefaultSerializer owner;

   public CollectContinuation(DefaultSerializer owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DefaultSerializer.collect(this.owner, null, null, this);
   }
}
