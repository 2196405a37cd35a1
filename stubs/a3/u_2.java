// Minified name for androidx.recyclerview.widget.ItemTouchHelper.Callback: subclass of the real
// class, whose getMovementFlags hands on to the minified d.
package a3;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class u_2 extends ItemTouchHelper.Callback {

    /* getMovementFlags */
    public abstract int d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return d(recyclerView, viewHolder);
    }
}
