/*
 * Holds the state of a suspended SingleProcessStore.writeData call, including the target file and
 * its output streams. On resumption it records the result, sets label's sign bit and calls
 * writeData with null and itself.
 */
package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveContinuation extends ContinuationImpl {
   public FileOutputStream output;
   public FileOutputStream stream;
   public Object result;
   public int label;
   public SingleProcessStore store;
   public File file;
   public final SingleProcessStore owner;

   public SaveContinuation(SingleProcessStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.writeData(null, this);
   }
}
