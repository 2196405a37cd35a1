/*
 * Card holder for FileAdapter's grid mode that keeps the card binding and hands its root view to
 * RecyclerView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.DocumentCardBindingBase;

public final class GridViewHolder extends ViewHolder {
    public final DocumentCardBindingBase binding;
    public GridViewHolder(DocumentCardBindingBase cardDocumentBinding) {
        super(cardDocumentBinding.root);
        this.binding = cardDocumentBinding;
    }
}
