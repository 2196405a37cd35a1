/*
 * Wraps a StepItemBaseBinding so that its root is the item view and its child views stay reachable
 * through the binding field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.StepItemBaseBinding;

public final class ItemHolder extends ViewHolder {
    public final StepItemBaseBinding binding;

    public ItemHolder(StepItemBaseBinding stepItemBaseBinding) {
        super(stepItemBaseBinding.root);
        this.binding = stepItemBaseBinding;
    }
}
