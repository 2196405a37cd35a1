/*
 * Wraps an ItemFolderBinding so that its root is the item view and its child views stay reachable
 * through the binding field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ItemFolderBinding;

public final class GridItemHolder extends ViewHolder {
    public final ItemFolderBinding binding;

    public GridItemHolder(ItemFolderBinding itemFolderBinding) {
        super(itemFolderBinding.root);
        this.binding = itemFolderBinding;
    }
}
