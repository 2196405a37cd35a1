package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.RearrangePageAdapter;

import java.util.Collections;

public final class RearrangeDragCallback extends a3.u_2 {
   public final RearrangePageActivity activity;
   public int dragFromPosition;

   public RearrangeDragCallback(RearrangePageActivity activity) {
      this.activity = activity;
      // Starts at -1, meaning no position has been recorded.
      this.dragFromPosition = -1;
   }

   @Override
   public final int d(RecyclerView recyclerView, ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // drag in all four directions, no swipe
      return 983055;
   }

   /**
    * Moves the dragged page into the target slot of the adapter's list, so the order the activity
    * hands back is the order on screen. dragFromPosition keeps where the current drag began.
    */
   @Override
   public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
      int from = viewHolder.getAdapterPosition();
      int to = target.getAdapterPosition();
      if (this.dragFromPosition == -1) {
         this.dragFromPosition = from;
      }
      RearrangePageAdapter adapter = (RearrangePageAdapter) this.activity.adapter.getValue();
      Collections.swap(adapter.cropPoints, from, to);
      // The original images follow their pages, so each page keeps its own original.
      java.util.ArrayList originalUris = this.activity.getViewModel().originalUris;
      if (from < originalUris.size() && to < originalUris.size()) {
         Collections.swap(originalUris, from, to);
      }
      adapter.notifyItemMoved(from, to);
      return true;
   }

   /**
    * The drag has ended: the next drag records its own start.
    */
   @Override
   public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      this.dragFromPosition = -1;
   }

   /**
    * Pages are not swiped away: the movement flags hold drag directions only.
    */
   @Override
   public final void onSwiped(ViewHolder viewHolder, int direction) {
   }
}
