package app.adapter;

import recycler.BaseViewHolder;

import app.ui.binding.ShapeableImageBindingBase;

/**
 * Its item view is the binding's root, and the binding is kept for later view access.
 */
public final class BindingViewHolder extends BaseViewHolder {
    public final ShapeableImageBindingBase binding;

    public BindingViewHolder(ShapeableImageBindingBase shapeableImageBindingBase) {
        super(shapeableImageBindingBase.root);
        this.binding = shapeableImageBindingBase;
    }
}
