package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.u2_2;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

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
      u2_2.h(recyclerView, "recyclerView");
      u2_2.h(viewHolder, "viewHolder");
      // drag in all four directions, no swipe
      return 983055;
   }
}
