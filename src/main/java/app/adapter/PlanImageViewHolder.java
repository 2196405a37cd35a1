/*
 * Plain RecyclerView view holder with public slots for a plan icon and a check icon.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;

public final class PlanImageViewHolder extends ViewHolder {
    public ImageView planIcon;
    public ImageView checkIcon;

    public PlanImageViewHolder(View view) {
        super(view);
    }
}
