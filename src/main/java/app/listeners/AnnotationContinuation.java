/*
 * Keeps the saved state of a suspended AnnotationActivity.collectPageBitmaps call. Between
 * suspensions its fields hold the loop counters, a page list and a FlowState. On each resume the
 * result is stored and collectPageBitmaps is called again with this same object.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import state.FlowState;

import java.util.ArrayList;

public final class AnnotationContinuation extends ContinuationImpl {
   public final AnnotationActivity activity;
   public int count;
   public int index;
   public AnnotationActivity annotationActivity;
   public FlowState flowState;
   public ArrayList pages;
   public Object result;
   public int suspendFlags;

   public AnnotationContinuation(AnnotationActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing with Integer.MIN_VALUE sets only the highest bit, so the other bits already in
      // suspendFlags are kept.
      this.suspendFlags |= -2147483648;
      return AnnotationActivity.collectPageBitmaps(this.activity, this);
   }
}
