/*
 * Holds one AnnotationActivity reference, fixed once in the constructor.
 */
package app.listeners;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

public final class AnnotationHolder {
   public final AnnotationActivity activity;
   public AnnotationHolder(AnnotationActivity activity) {
      this.activity = activity;
   }
}
