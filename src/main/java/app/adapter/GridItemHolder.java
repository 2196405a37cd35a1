package app.adapter;

import app.base.BaseViewHolder;

import app.ui.binding.ItemFolderBinding;

/**
 * Holder for a folder item; its item view is the binding root.
 */
public final class GridItemHolder extends BaseViewHolder {
    public final ItemFolderBinding binding;

    public GridItemHolder(ItemFolderBinding itemFolderBinding) {
        super(itemFolderBinding.root);
        this.binding = itemFolderBinding;
    }
}
