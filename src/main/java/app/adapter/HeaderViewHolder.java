/*
 * Holder for a product item row that keeps its binding and a reference to the owning
 * SubscriptionPlanAdapter, and hands the binding's root view to RecyclerView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.AbstractProductItemBinding;

public final class HeaderViewHolder extends ViewHolder {
    public final AbstractProductItemBinding binding;

    public final SubscriptionPlanAdapter owner;
    public HeaderViewHolder(SubscriptionPlanAdapter adapter, AbstractProductItemBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
    }
}
