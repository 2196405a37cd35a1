/*
 * Handles clicks on a FilesListAdapter row by forwarding the clicked view and its FileModel to the
 * adapter's two-argument listener. The action code picks the view that is sent: 0 sends the folder
 * frame, any other value the document thumbnail. The listener is read from the adapter at click
 * time, so one set after binding is still used, and a null listener makes the click do nothing.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import kotlin.jvm.functions.Function2;

public final class FileClickListener implements View.OnClickListener {
    /**
     * Fixed per instance by the adapter: 0 for the folder frame, 1 for the thumbnail.
     */
    public final int action;
    public final FilesListAdapter adapter;
    public final FilesListViewHolder holder;
    public final FileModel fileModel;

    public FileClickListener(FilesListAdapter filesListAdapter, FilesListViewHolder filesListViewHolder, FileModel fileModel2, int i) {
        this.action = i;
        this.adapter = filesListAdapter;
        this.holder = filesListViewHolder;
        this.fileModel = fileModel2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FileModel fileModel2 = this.fileModel;
        FilesListViewHolder filesListViewHolder = this.holder;
        FilesListAdapter filesListAdapter = this.adapter;
        // 0: the folder frame was clicked, otherwise the thumbnail
        switch (i) {
            case 0:
                {
                    Function2 listener = filesListAdapter.listener;
                    if (listener != null) {
                        ConstraintLayout layout = filesListViewHolder.binding.frameFolder;
                        listener.invoke(layout, fileModel2);
                    }
                    return;
                }
            default:
                {
                    Function2 listener = filesListAdapter.listener;
                    if (listener != null) {
                        ImageView thumbnail = filesListViewHolder.binding.ivThumbnailDoc;
                        listener.invoke(thumbnail, fileModel2);
                    }
                    return;
                }
        }
    }
}
