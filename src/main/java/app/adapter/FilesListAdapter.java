/*
 * Binds folder and document FileModel entries to one row layout, item_files_list, showing either a
 * folder frame with an entry count or a document thumbnail. setItems and setFiles copy the data
 * into allFiles and files, and files drives the item count and binding. Each row gets two
 * FileClickListener instances, one on the folder frame and one on the thumbnail, which pass the
 * clicked view and model to the listener field.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PageItemBindingBase;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import kotlin.jvm.functions.Function2;

import y1.BinderMapperHolder;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilesListAdapter extends RecyclerView.Adapter {

    public ArrayList files;

    public ArrayList allFiles;

    /**
     * Optional click callback taking the clicked view and the model; when it is null,
     * FileClickListener ignores clicks.
     */
    public Function2 listener;

    @Override // a3.BaseAdapter
    public final int getItemCount() {
        return this.files.size();
    }

    @Override // a3.BaseAdapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        FilesListViewHolder frameListViewHolder = (FilesListViewHolder) baseViewHolder;
        Object obj = this.files.get(i);
        FileModel fileModel = (FileModel) obj;
        File file = new File(fileModel.getFilePath());
        // Number of entries when the path is a directory, else 0; for example, a directory with 3
        // entries shows "3" in the folder count.
        int length = file.isDirectory() ? file.listFiles().length : 0;
        // Folders show the frame with the count, and other items show the thumbnail; the
        // encryption icon follows isEncrypted in both branches.
        if (fileModel.isFolder()) {
            frameListViewHolder.binding.frameFolder.setVisibility(View.VISIBLE);
            frameListViewHolder.binding.ivThumbnailDoc.setVisibility(View.GONE);
            frameListViewHolder.binding.folderCountText.setText(String.valueOf(length));
            if (fileModel.isEncrypted()) {
                frameListViewHolder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                frameListViewHolder.binding.iconImage.setVisibility(View.GONE);
            }
        } else {
            frameListViewHolder.binding.iconImage.setVisibility(View.GONE);
            if (fileModel.isEncrypted()) {
                frameListViewHolder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                frameListViewHolder.binding.iconImage.setVisibility(View.GONE);
            }
            frameListViewHolder.binding.frameFolder.setVisibility(View.GONE);
            frameListViewHolder.binding.ivThumbnailDoc.setVisibility(View.VISIBLE);
            // The thumbnail is a fixed drawable, not loaded from the file.
            frameListViewHolder.binding.ivThumbnailDoc.setImageResource(R.drawable.ic_folder);
        }
        // titleText carries the file name in both branches.
        frameListViewHolder.binding.titleText.setText(fileModel.getFileName());
        // The chosen check drawable stays on lockImage, but both selection views are hidden right
        // after, whatever the flag.
        if (fileModel.isSelected()) {
            frameListViewHolder.binding.selectedImage.setVisibility(View.VISIBLE);
            frameListViewHolder.binding.lockImage.setImageResource(R.drawable.ic_check_folder);
        } else {
            frameListViewHolder.binding.selectedImage.setVisibility(View.GONE);
            frameListViewHolder.binding.lockImage.setImageResource(R.drawable.ic_uncheck_folder);
        }
        frameListViewHolder.binding.lockImage.setVisibility(View.GONE);

        frameListViewHolder.binding.selectedImage.setVisibility(View.GONE);

        // The title is made non-clickable with no background, so taps reach only the two listeners
        // set below.
        frameListViewHolder.binding.titleText.setClickable(false);
        frameListViewHolder.binding.titleText.setBackground(null);

        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            FileModel fileModel2 = (FileModel) it.next();
            if (fileModel2.isSelected()) {
                fileModel.setSelected(false);
            }
        }
        // Action 0 goes on the folder frame and action 1 on the thumbnail, matching the branches
        // in FileClickListener.
        frameListViewHolder.binding.frameFolder.setOnClickListener(new FileClickListener(this, frameListViewHolder, fileModel, 0));
        frameListViewHolder.binding.ivThumbnailDoc.setOnClickListener(new FileClickListener(this, frameListViewHolder, fileModel, 1));
    }

    @Override // a3.BaseAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewDataBinding inflate = BinderMapperHolder.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_files_list, parent);
        return new FilesListViewHolder((PageItemBindingBase) inflate);
    }

    /* The folder rows to show: see setFiles. */
    public final void setItems(List data) {
        setFiles(data);
    }

    /**
     * Both lists receive the same references and the view is fully rebound; an empty list clears
     * both.
     */
    public final void setFiles(List data) {
        ArrayList arrayList = this.allFiles;
        arrayList.clear();
        arrayList.addAll(data);
        ArrayList arrayList2 = this.files;
        arrayList2.clear();
        arrayList2.addAll(data);
        notifyDataSetChanged();
    }
}
