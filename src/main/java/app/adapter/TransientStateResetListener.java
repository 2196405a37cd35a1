/*
 * Clears the transient state of an item's layout once its animation ends, so that RecyclerView may
 * recycle the view again. Type 0 treats the holder as a ListViewHolder and any other type as a
 * GridViewHolder. Start and repeat events are ignored.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.animation.Animation;

public final class TransientStateResetListener implements Animation.AnimationListener {
    public final int type;
    public final ViewHolder holder;

    public TransientStateResetListener(ViewHolder baseViewHolder, int type) {
        this.type = type;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ViewHolder baseViewHolder = this.holder;
        switch (type) {
            case 0:
                ((ListViewHolder) baseViewHolder).binding.itemLayout.setHasTransientState(false);
                return;
            default:
                ((GridViewHolder) baseViewHolder).binding.itemLayout.setHasTransientState(false);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
