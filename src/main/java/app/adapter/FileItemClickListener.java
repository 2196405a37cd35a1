/*
 * Handles a tap on a file row in two modes chosen by the adapter's selectionMode flag. In
 * selection mode, a tap flips the selected flag of the file at the holder's current position and
 * redraws that row, while names ending in ".pdf" are ignored. Otherwise the tap goes to the
 * adapter's three-argument listener with the view, the captured file and TRUE. The type chosen at
 * construction only decides whether the holder is cast as a grid or a list holder; the steps are
 * otherwise identical.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import kotlin.jvm.functions.Function3;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class FileItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the GridViewHolder cast; any other value selects ListViewHolder, and a holder of
     * the other class makes the cast throw ClassCastException.
     */
    public final int type;
    public final FileAdapter adapter;
    public final FileModel file;
    public final ViewHolder holder;

    public FileItemClickListener(FileAdapter fileAdapter, FileModel fileModel, ViewHolder baseViewHolder, int type) {
        this.type = type;
        this.adapter = fileAdapter;
        this.file = fileModel;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewHolder baseViewHolder = this.holder;
        FileModel fileModel = this.file;
        FileAdapter adapter = this.adapter;
        switch (type) {
            case 0: {
                // These Kotlin checks throw at once if the adapter, file or holder is null, before
                // any state is touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                if (adapter.selectionMode) {
                    // In selection mode a tap toggles the selection of non-PDF files
                    if (!StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                        ViewHolder gridHolder = (GridViewHolder) baseViewHolder;
                        // The toggled item is looked up by the holder's current binding position,
                        // not taken from the captured fileModel. getOrNull returns null for an
                        // index outside the list, such as RecyclerView.NO_POSITION (-1), and then
                        // nothing changes.
                        FileModel selectedFile = (FileModel) CollectionsKt.getOrNull(adapter.files, gridHolder.getBindingAdapterPosition());
                        if (selectedFile != null) {
                            selectedFile.setSelected(!selectedFile.isSelected());
                            // The row that was just toggled is redrawn with its new check state.
                            adapter.notifyItemChanged(gridHolder.getBindingAdapterPosition());
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The third argument is TRUE here, while the long-press and select listeners in
                // this package pass FALSE for the same callback.
                Function3 listener = adapter.listener;
                if (listener != null) {
                    // Throws if the clicked view is null, so the listener always receives a
                    // non-null view.
                    Intrinsics.checkNotNull(view);
                    listener.invoke(view, fileModel, Boolean.TRUE);
                    return;
                }
                return;
            }
            // Same steps as case 0, with the holder cast to ListViewHolder instead.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                if (adapter.selectionMode) {
                    if (!StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                        ViewHolder listHolder = (ListViewHolder) baseViewHolder;
                        FileModel selectedFile = (FileModel) CollectionsKt.getOrNull(adapter.files, listHolder.getBindingAdapterPosition());
                        if (selectedFile != null) {
                            selectedFile.setSelected(!selectedFile.isSelected());
                            adapter.notifyItemChanged(listHolder.getBindingAdapterPosition());
                            return;
                        }
                        return;
                    }
                    return;
                }
                Function3 listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(view);
                    listener.invoke(view, fileModel, Boolean.TRUE);
                    return;
                }
                return;
            }
        }
    }
}
