/*
 * Row holder for FilesListAdapter that keeps the item_files_list binding and hands its root view
 * to RecyclerView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PageItemBindingBase;

public final class FilesListViewHolder extends ViewHolder {
    public final PageItemBindingBase binding;
    public FilesListViewHolder(PageItemBindingBase pageItemBindingBase) {
        super(pageItemBindingBase.root);
        this.binding = pageItemBindingBase;
    }
}
