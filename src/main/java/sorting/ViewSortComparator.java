/*
 * Comparator whose mode, fixed at construction, decides what is compared. Views are ordered by
 * elevation, by pager decor and position, or by top edge. The other modes order prefetch tasks,
 * pager item infos by position, scopes by their p field, messages by time, Comparables by natural
 * order, or strings from their fifth character on. compare sends modes 0, 3 and 5 to compareViews
 * and handles the rest itself.
 */
package sorting;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import compat.ViewCompatApi21;
import pager.PagerItemInfo;
import pager.PagerLayoutParams;
import recycler.PrefetchTask;

public final class ViewSortComparator implements Comparator {
   public final int mode;

   public ViewSortComparator(int mode) {
      this.mode = mode;
   }

   /**
    * Mode 0 orders by descending Z, so the higher view comes first. Mode 3 puts non-decor views
    * before decor ones and orders the rest by position. Other modes order by top: tops 40 and 10
    * give 30, so the lower view sorts later.
    */
   public final int compareViews(View first, View second) {
      int mode = this.mode;
      int result = -1;
      switch(mode) {
      case 0:
         float firstZ = ViewCompatApi21.getZ(first);
         float secondZ = ViewCompatApi21.getZ(second);
         // a NaN elevation compares as equal
         if(!(firstZ > secondZ)) {
            if(firstZ < secondZ) {
               result = 1;
            } else {
               result = 0;
            }
         }

         return result;
      case 3:
         PagerLayoutParams firstParams = (PagerLayoutParams)first.getLayoutParams();
         PagerLayoutParams secondParams = (PagerLayoutParams)second.getLayoutParams();
         boolean firstDecor = firstParams.isDecor;
         // When exactly one view is decor, -1 stays if the first is non-decor and 1 is returned if
         // it is decor. Two views of the same kind compare by position.
         if(firstDecor != secondParams.isDecor) {
            if(firstDecor) {
               result = 1;
            }
         } else {
            result = firstParams.position - secondParams.position;
         }

         return result;
      default:
         return first.getTop() - second.getTop();
      }
   }

   @Override
   public final int compare(Object first, Object second) {
      int mode = this.mode;
      int result = 0;
      boolean before;
      switch(mode) {
      case 0:
         return this.compareViews((View)first, (View)second);
      case 1:
         PrefetchTask firstTask = (PrefetchTask)first;
         PrefetchTask secondTask = (PrefetchTask)second;
         RecyclerView firstView = firstTask.view;
         // Tasks without a view go last. Next, immediate tasks go first, then higher viewVelocity,
         // then smaller distanceToItem; ties give 0.
         boolean firstMissing = firstView == null;
         boolean secondMissing = secondTask.view == null;

         if(firstMissing != secondMissing) {
            if(firstView == null) {
               return 1;
            } else {
               return -1;
            }
         } else if(firstTask.immediate != secondTask.immediate) {
            if(firstTask.immediate) {
               return -1;
            } else {
               return 1;
            }
         } else {
            // The operands are reversed to sort descending: velocities 5 and 9 give 4, so the
            // faster second task comes first.
            int difference = secondTask.viewVelocity - firstTask.viewVelocity;
            if(difference != 0) {
               return difference;
            } else {
               difference = firstTask.distanceToItem - secondTask.distanceToItem;
               if(difference == 0) {
                  difference = result;
               }

               return difference;
            }
         }
      case 2:
         PagerItemInfo firstInfo = (PagerItemInfo)first;
         PagerItemInfo secondInfo = (PagerItemInfo)second;
         return firstInfo.position - secondInfo.position;
      case 3:
         return this.compareViews((View)first, (View)second);
      case 4:
         Scope firstScope = (Scope)first;
         Scope secondScope = (Scope)second;
         return firstScope.p.compareTo(secondScope.p);
      case 5:
         return this.compareViews((View)first, (View)second);
      case 6:
         Long firstWhen = ((Message)first).getWhen();
         Long secondWhen = ((Message)second).getWhen();
         // The boxed Longs are compared by reference first. Equal times in different boxes still
         // reach compareTo, which returns 0.
         if(firstWhen != secondWhen) {
            if(firstWhen == null) {
               result = -1;
            } else if(secondWhen == null) {
               result = 1;
            } else {
               result = firstWhen.compareTo(secondWhen);
            }
         }

         return result;
      case 7:
         // Natural order; both arguments must be mutually Comparable or the cast and call throw.
         return ((Comparable)first).compareTo((Comparable)second);
      default:
         String firstName = (String)first;
         String secondName = (String)second;
         Intrinsics.checkNotNullParameter(firstName, "a");
         Intrinsics.checkNotNullParameter(secondName, "b");
         // Compares from index 4 up to the shorter length, and the first differing character
         // decides. With "abcdX" and "wxyzA", 'X' comes after 'A', so the result is 1. This mode
         // returns only -1, 0 or 1.
         int shorter = Math.min(firstName.length(), secondName.length());
         // the first four characters are skipped
         int index = 4;

         while(true) {
            if(index >= shorter) {
               // When no character from index 4 on differs, length decides. "page1" and "page10"
               // give -1, and strings of equal length give 0. Strings shorter than five characters
               // are ordered by length alone.
               if(firstName.length() == secondName.length()) {
                  return result;
               }

               if(firstName.length() >= secondName.length()) {
                  before = false;
                  break;
               }

               before = true;
               break;
            }

            if(firstName.charAt(index) != secondName.charAt(index)) {
               // The first differing character decides, by the sign of Intrinsics.compare on that pair.
               if(Intrinsics.compare(firstName.charAt(index), secondName.charAt(index)) < 0) {
                  before = true;
                  break;
               }

               before = false;
               break;
            }

            ++index;
         }

         if(before) {
            return -1;
         } else {
            return 1;
         }
      }
   }
}
