package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.ImageTextBindingBase;

/**
 * Holder for the list row layout; its binding is fixed when the holder is created.
 */
public final class ListViewHolder extends ViewHolder {
    public final ImageTextBindingBase listDocumentBinding;
    /* The same binding, under the name the row animation listener reads. */
    public final ImageTextBindingBase binding;

    public ListViewHolder(ImageTextBindingBase listDocumentBinding2) {
        super(listDocumentBinding2.root);
        this.listDocumentBinding = listDocumentBinding2;
        this.binding = listDocumentBinding2;
    }
}
