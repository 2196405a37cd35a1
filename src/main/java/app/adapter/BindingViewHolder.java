/*
 * Holds a RecyclerView view holder whose item view is the root of the shapeable image binding it
 * keeps.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ShapeableImageBindingBase;

public final class BindingViewHolder extends ViewHolder {
    public final ShapeableImageBindingBase binding;

    public BindingViewHolder(ShapeableImageBindingBase shapeableImageBindingBase) {
        super(shapeableImageBindingBase.root);
        this.binding = shapeableImageBindingBase;
    }
}
