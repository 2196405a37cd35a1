/*
 * Runs one-argument callbacks for an AnnotationActivity, choosing its work by actionId. With 0 the
 * argument must be a list of bitmaps. The list replaces the activity's bitmap cache, the pager
 * adapter is attached, paging is turned on and a page listener is registered. Any other id casts
 * the argument to Boolean and dismisses the progress. Ids other than 0 and 1 then also set
 * RESULT_OK and finish the activity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import logging.CompositeLogger;
import app.ui.binding.AbstractAnnotationBinding;
import app.utils.FieldEncoding;
import logging.Logger2;

public final class AnnotationAction extends ke.j_2 implements Function1 {
   public final int actionId;
   public final AnnotationActivity activity;

   public AnnotationAction(AnnotationActivity activity, int actionId) {
      super(1);
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      xd.j_2 unit = xd.j_2.a;
      AnnotationActivity activity = this.activity;
      int actionId = this.actionId;
      switch(actionId) {
         case 0: {
            // The cast requires an ArrayList. The progress is dismissed before the list is used.
            ArrayList bitmaps = (ArrayList) value;
            activity.dismissProgress();
            Logger2 logger = CompositeLogger.logger;
            String message = FieldEncoding.format("SIZE: ", bitmaps.size());
            Logger2.log2(activity.TAG, message);
            ArrayList bitmapCache = activity.bitmapCache;
            // Clearing before addAll leaves the cache holding exactly the delivered list, not the
            // old pages plus the new ones.
            bitmapCache.clear();
            bitmapCache.addAll(bitmaps);
            AbstractAnnotationBinding binding = activity.binding;
            // Every read of binding repeats this check. An unset binding throws an
            // uninitialized-property exception naming mBinding, so this branch needs the activity
            // to have set it first.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            binding.annotationDocPager.setAdapter(activity.getPagerAdapter());
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // The limit equals the cache size so that all pages stay loaded. For example, 4
            // bitmaps keep up to 4 pages on each side off screen.
            int size = bitmapCache.size();
            binding.annotationDocPager.setOffscreenPageLimit(size);
            activity.setPagingEnabled(true);
            binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // The page listener is added only after the adapter is set and paging is enabled.
            ActivityActionListener pageListener = new ActivityActionListener(0, activity);
            binding.annotationDocPager.b(pageListener);
            break;
         }
         case 1: {
            Boolean result = (Boolean) value;
            // actionId is 1 in this branch, so the inner switch always takes its case 1 and only
            // the progress is dismissed.
            switch(actionId) {
               case 1:
                  activity.dismissProgress();
                  break;
               default:
                  activity.dismissProgress();
                  activity.setResult(-1);
                  activity.finish();
            }
            break;
         }
         default: {
            Boolean result = (Boolean) value;
            // actionId is neither 0 nor 1 here, so the inner default runs. -1 is
            // Activity.RESULT_OK, and it is set before finish so the caller receives it.
            switch(actionId) {
               case 1:
                  activity.dismissProgress();
                  break;
               default:
                  activity.dismissProgress();
                  activity.setResult(-1);
                  activity.finish();
                  return unit;
            }
         }
      }

      return unit;
   }
}
