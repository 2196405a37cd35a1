package app.adapter;

import app.base.BaseViewHolder;

import app.ui.binding.StepItemBaseBinding;

/**
 * Holder for a step item; its item view is the binding root.
 */
public final class ItemHolder extends BaseViewHolder {
    public final StepItemBaseBinding binding;

    public ItemHolder(StepItemBaseBinding stepItemBaseBinding) {
        super(stepItemBaseBinding.root);
        this.binding = stepItemBaseBinding;
    }
}
