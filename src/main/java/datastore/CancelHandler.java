/*
 * Adapts several single-argument callbacks to Function1, choosing the behaviour by the kind given
 * at construction and casting source to the type that kind expects. invoke sends kinds 0, 2, 7, 9
 * and every kind it does not list to handleCancel, which reacts to a completion throwable (null
 * when none). Kinds 1, 3, 4, 5, 6 and 8 compute a result straight from the argument. Kind 0 is the
 * counterpart of DataStoreFactory kind 0: it releases the file path that the factory claimed in
 * SingleProcessStore's shared activeFiles set.
 */
package datastore;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ViewPdfActivity;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CancellationException;

import async.Resumable;
import calls.CallTracker;
import kotlin.collections.AbstractCollection;
import collections.CollectionHelpers;
import androidx.core.view.ViewCompat;
import kotlin.Result;
import kotlin.Unit;
import reflection.FunctionBase;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.utils.futures.SettableFuture;
import kotlin.ranges.IntRange;
import scheduling.PendingTask;
import tasks.JobFuture;
import java.util.regex.MatchResult;
import kotlin.text.StringsKt;

public final class CancelHandler extends FunctionBase implements Function1 {
   public final int kind;
   public final Object source;

   public CancelHandler(int kind, Object source) {
      super(1);
      this.kind = kind;
      this.source = source;
   }

   /**
    * Kind 0 publishes a FailedState to the store's downstream flow only when there is an error,
    * then always releases the store's file path. Kind 2 copies the outcome into the JobFuture's
    * SettableFuture. Kind 7 resumes the Resumable with Unit. Kind 9 and every other kind call
    * finish.
    */
   public final void handleCancel(Throwable error) {
      switch(this.kind) {
      case 0:
         if(error != null) {
            ((SingleProcessStore)this.source).downstreamFlow.setValue(new FailedState(error));
         }

         Object lock = SingleProcessStore.activeFilesLock;
         SingleProcessStore store = (SingleProcessStore)this.source;
         // activeFiles is static and shared by every store, so the removal must hold the same lock
         // the factory holds when it adds the path; once removed, another store may open that
         // file.
         synchronized(lock) {
            SingleProcessStore.activeFiles.remove(store.getFile().getAbsolutePath());
         }

         return;
      case 2:
         Object source = this.source;
         // Normal completion requires the future to be done already; otherwise an
         // IllegalArgumentException is thrown.
         if(error == null) {
            if(!((JobFuture)source).future.isDone()) {
               throw new IllegalArgumentException("Failed requirement.".toString());
            }
         } else if(error instanceof CancellationException) {
            ((JobFuture)source).future.cancel(true);
         } else {
            SettableFuture future = ((JobFuture)source).future;
            // The error is unwrapped one level: a wrapper whose cause is an IOException sets the
            // IOException, and an error with no cause is set as it is.
            Throwable cause = error.getCause();
            future.setException(cause != null ? cause : error);
         }

         return;
      case 7:
         ((Resumable)this.source).resume(Unit.INSTANCE);
         return;
      case 9:
         ((CallTracker)this.source).finish();
         return;
      default:
         ((PendingTask)this.source).finish();
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         this.handleCancel((Throwable)value);
         return unit;
      case 1:
         Map.Entry entry = (Map.Entry)value;
         Intrinsics.checkNotNullParameter(entry, "entry");
         // Keeps a map entry only when its view's transition name appears in the source collection
         // of names.
         Iterable names = (Iterable)((Collection)source);
         View view = (View)entry.getValue();
         return CollectionHelpers.containsElement(names, ViewCompat.getTransitionName(view));
      case 2:
         this.handleCancel((Throwable)value);
         return unit;
      case 3:
         Boolean finished = (Boolean)value;
         Activity activity = (ViewPdfActivity)source;
         // -1 is Activity.RESULT_OK; the screen reports success and closes whatever the Boolean
         // says.
         activity.setResult(-1);
         activity.finish();
         return unit;
      case 4:
         // The identity check makes a collection that contains itself print as "(this Collection)"
         // instead of recursing.
         return value == (AbstractCollection)source ? "(this Collection)" : String.valueOf(value);
      case 5:
         int index = ((Number)value).intValue();
         return ((MatchResult)source).group(index);
      case 6:
         IntRange range = (IntRange)value;
         Intrinsics.checkNotNullParameter(range, "it");
         // Returns the characters of source that the range covers, both ends inclusive: the range
         // 2..4 on "abcdef" gives "cde".
         return StringsKt.slice((CharSequence)source, range);
      case 7:
         this.handleCancel((Throwable)value);
         return unit;
      case 8:
         // Asks the source function for a copy of the throwable. The copy is kept only if its
         // message equals the original's message or the original's toString(). For an IOException
         // with message "x", a copy with message "x" or "java.io.IOException: x" is kept, and any
         // other message gives null.
         Throwable error = (Throwable)value;
         Function1 copier = (Function1)source;
         Object copy;
         try {
            Throwable copied = (Throwable)copier.invoke(error);
            copy = copied;
            // a copy that changed the message is not used
            if(!Intrinsics.areEqual(error.getMessage(), copied.getMessage()) && !Intrinsics.areEqual(copied.getMessage(), error.toString())) {
               copy = null;
            }
         } catch (Throwable failure) {
            // A throwing copier is stored as a Result failure, which the return below turns into
            // null. A null copy fails at getMessage and ends up the same way.
            copy = ResultKt.createFailure(failure);
         }

         return (Throwable)(!(copy instanceof Result.Failure) ? copy : null);
      case 9:
         this.handleCancel((Throwable)value);
         return unit;
      default:
         this.handleCancel((Throwable)value);
         return unit;
      }
   }
}
