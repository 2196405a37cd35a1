/*
 * Shows document FileModel items in a RecyclerView as grid cards or list rows, chosen by viewMode,
 * with a selection mode and filtering. setFiles copies the given items into both allFiles and
 * files. Only files drives the item count, binding and the selected-item queries. Binding reads
 * each model's name, page count, encryption and selection flags, loads the first page file as a
 * preview, and attaches click, long-click and select listeners that get the adapter and the bound
 * position. setSelectionMode and setFiles both call notifyDataSetChanged, so every visible row is
 * rebound after either.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DocumentCardBindingBase;
import app.ui.binding.ImageTextBindingBase;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;
import com.ralvalin.quick_scan.mvvm.model.objects.Updates;

import j7.CollectionUtils;

import kotlin.jvm.functions.Function3;

import kotlin.text.StringsKt;

import kotlin.Unit;

import y1.BinderMapperHolder;
import androidx.databinding.ViewDataBinding;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    /**
     * Layout selector: listMode gives list rows, and 0 or any other value gives grid cards.
     * getItemViewType reports it for every position, so all rows share one view type.
     */
    public int viewMode;
    /**
     * Three-argument Kotlin callback supplied by the caller; the adapter itself is handed to the
     * click listener classes.
     */
    public final Function3 listener;
    // View type of the list layout; any other value uses the grid layout
    public final int listMode = 1;

    /**
     * Items currently displayed. getItemCount, binding and both selection queries read only this
     * list, so items not in it are never reported as selected.
     */
    public ArrayList files;

    /**
     * Copy of the last list given to setFiles; in this class only setFiles changes it.
     */
    public final ArrayList allFiles;
    /**
     * When true, bound rows shake and may show the select icon; set it through setSelectionMode so
     * rows are rebound.
     */
    public boolean selectionMode;

    public FileAdapter(Context context, Function3 listener) {
        this.context = context;
        this.viewMode = 0;
        this.listener = listener;
        this.files = new ArrayList();
        this.allFiles = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The same value for every position, whatever i is.
        return this.viewMode;
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        ArrayList arrayList = this.files;
        Object obj = arrayList.get(i);
        FileModel fileModel = (FileModel) obj;
        // Built from the model's path only to look up page files for the preview.
        File file = new File(fileModel.getFilePath());
        boolean z = baseViewHolder instanceof GridViewHolder;
        // unit stays null unless a first page file is found, and the later null check then falls
        // back to the placeholder. This covers a null page list, an empty one (getOrNull at index
        // 0 gives null) and a null first entry.
        Unit unit = null;
        // Passed as the last argument of loadImage, next to the document placeholder drawable.
        Integer valueOf = R.drawable.progress_animation;
        if (z) {
            DocumentCardBindingBase cardDocumentBinding = ((GridViewHolder) baseViewHolder).binding;
            cardDocumentBinding.tvFileName.setText(fileModel.getFileName());
            // Case-sensitive match: "scan.pdf" hides the page count, while "scan.PDF" shows it.
            if (StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                cardDocumentBinding.tvPageCount.setVisibility(View.GONE);
            } else {
                cardDocumentBinding.tvPageCount.setVisibility(View.VISIBLE);
                cardDocumentBinding.tvPageCount.setText(fileModel.getPageCount());
            }
            if (fileModel.isEncrypted()) {
                cardDocumentBinding.ivSelected.setVisibility(View.VISIBLE);
            } else {
                cardDocumentBinding.ivSelected.setVisibility(View.GONE);
            }
            // Previews are looked up for non-folders, and also for folders while the global
            // IS_FROM_FOLDER flag is set; otherwise the placeholder is shown directly.
            if (!fileModel.isFolder() || Updates.INSTANCE.getIS_FROM_FOLDER()) {
                // Only the first page file is used. If it exists on disk it is loaded into
                // ivPreview; if the path is missing, the placeholder is set instead.
                List listPageFiles = CollectionUtils.listPageFiles(file);
                File file2 = listPageFiles != null ? (File) CollectionsKt.getOrNull(listPageFiles, 0) : null;
                if (file2 != null) {
                    if (file2.exists()) {
                        String absolutePath = file2.getAbsolutePath();
                        CollectionUtils.loadImage(this.context, absolutePath, cardDocumentBinding.ivPreview, Integer.valueOf(R.drawable.ic_document_placeholder), valueOf);
                    } else {
                        cardDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    cardDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
                }
            } else {
                cardDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
            }
            // Selected items get the check drawable and others the uncheck drawable; visibility is
            // decided below.
            int i2 = R.drawable.ic_check_folder;
            if (!fileModel.isSelected()) {
                i2 = R.drawable.ic_uncheck_folder;
            }
            cardDocumentBinding.ivMore.setImageResource(i2);
            // setHasTransientState(true) keeps RecyclerView from recycling the card while the
            // shake runs. The listener, built with this holder, is attached before the animation
            // starts.
            if (this.selectionMode) {
                Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake);
                cardDocumentBinding.previewLayout.setHasTransientState(true);
                loadAnimation.setAnimationListener(new TransientStateResetListener(baseViewHolder, 1));
                cardDocumentBinding.previewLayout.startAnimation(loadAnimation);
                // Even in selection mode, the select icon stays hidden for names ending in
                // lowercase ".pdf".
                if (StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                    cardDocumentBinding.ivMore.setVisibility(View.GONE);
                } else {
                    cardDocumentBinding.ivMore.setVisibility(View.VISIBLE);
                }
            } else {
                cardDocumentBinding.ivMore.setVisibility(View.GONE);
                // Outside selection mode, any leftover selection unchecks this item
                ArrayList arrayList2 = this.files;
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    FileModel fileModel2 = (FileModel) it.next();
                    if (fileModel2.isSelected()) {
                        fileModel.setSelected(false);
                    }
                }
            }
            // Listeners capture the position i at bind time; setFiles and setSelectionMode rebind
            // every row, which replaces them. The list branch passes 1 instead of 0 to the same
            // listener classes.
            cardDocumentBinding.cardRoot.setOnClickListener(new FileItemClickListener(this, fileModel, baseViewHolder, 0));
            cardDocumentBinding.cardRoot.setOnLongClickListener(new FileItemLongClickListener(this, i, 0));
            cardDocumentBinding.selectButton.setOnClickListener(new ItemSelectClickListener(this, i, 0));
        } else if (baseViewHolder instanceof ListViewHolder) {
            ImageTextBindingBase listDocumentBinding = ((ListViewHolder) baseViewHolder).listDocumentBinding;
            listDocumentBinding.firstText.setText(fileModel.getFileName());
            if (StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                listDocumentBinding.tvPageCount.setVisibility(View.GONE);
            } else {
                listDocumentBinding.tvPageCount.setVisibility(View.VISIBLE);
                listDocumentBinding.tvPageCount.setText(fileModel.getPageCount());
            }
            if (fileModel.isEncrypted()) {
                listDocumentBinding.firstImage.setVisibility(View.VISIBLE);
            } else {
                listDocumentBinding.firstImage.setVisibility(View.GONE);
            }
            if (!fileModel.isFolder() || Updates.INSTANCE.getIS_FROM_FOLDER()) {
                List listPageFiles2 = CollectionUtils.listPageFiles(file);
                File file3 = listPageFiles2 != null ? (File) CollectionsKt.getOrNull(listPageFiles2, 0) : null;
                if (file3 != null) {
                    if (file3.exists()) {
                        String absolutePath2 = file3.getAbsolutePath();
                        CollectionUtils.loadImage(this.context, absolutePath2, listDocumentBinding.ivPreview, Integer.valueOf(R.drawable.ic_document_placeholder), valueOf);
                    } else {
                        listDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    listDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
                }
            } else {
                listDocumentBinding.ivPreview.setImageResource(R.drawable.ic_document_placeholder);
            }
            int i3 = R.drawable.ic_check_folder;
            if (!fileModel.isSelected()) {
                i3 = R.drawable.ic_uncheck_folder;
            }
            listDocumentBinding.fourthImage.setImageResource(i3);
            if (this.selectionMode) {
                Animation loadAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.shake_y_axis);
                listDocumentBinding.rootLayout.setHasTransientState(true);
                loadAnimation2.setAnimationListener(new TransientStateResetListener(baseViewHolder, 0));
                listDocumentBinding.rootLayout.startAnimation(loadAnimation2);
                if (StringsKt.endsWith(fileModel.getFileName(), ".pdf", false)) {
                    listDocumentBinding.fourthImage.setVisibility(View.GONE);
                } else {
                    listDocumentBinding.fourthImage.setVisibility(View.VISIBLE);
                }
            } else {
                listDocumentBinding.fourthImage.setVisibility(View.GONE);
                ArrayList arrayList3 = this.files;
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    FileModel fileModel3 = (FileModel) it2.next();
                    if (fileModel3.isSelected()) {
                        fileModel.setSelected(false);
                    }
                }
            }
            listDocumentBinding.rootLayout.setOnClickListener(new FileItemClickListener(this, fileModel, baseViewHolder, 1));
            listDocumentBinding.rootLayout.setOnLongClickListener(new FileItemLongClickListener(this, i, 1));
            listDocumentBinding.secondImage.setOnClickListener(new ItemSelectClickListener(this, i, 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int i2 = this.viewMode;
        if (i2 != 0) {
            if (i2 == this.listMode) {
                ViewDataBinding inflate = BinderMapperHolder.inflate(from, R.layout.item_file_list_mode, parent);
                return new ListViewHolder((ImageTextBindingBase) inflate);
            }
            ViewDataBinding inflate2 = BinderMapperHolder.inflate(from, R.layout.item_file_gridlist_mode, parent);
            return new GridViewHolder((DocumentCardBindingBase) inflate2);
        }
        ViewDataBinding inflate3 = BinderMapperHolder.inflate(from, R.layout.item_file_gridlist_mode, parent);
        return new GridViewHolder((DocumentCardBindingBase) inflate3);
    }

    @Override
    public final Filter getFilter() {
        // A new filter object per call, given this adapter so it can reach both lists.
        return new v1.FileFilter(this);
    }

    /**
     * Collects selected models in the order of files; the result is a new list and is empty when
     * nothing is selected.
     */
    public final ArrayList getSelectedModels() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.files;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            FileModel fileModel = (FileModel) it.next();
            if (fileModel.isSelected()) {
                arrayList.add(fileModel);
            }
        }
        return arrayList;
    }

    /**
     * Same scan as getSelectedModels but wraps each selected path in a File; nothing here checks
     * that the path exists.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.files;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            FileModel fileModel = (FileModel) it.next();
            if (fileModel.isSelected()) {
                arrayList.add(new File(fileModel.getFilePath()));
            }
        }
        return arrayList;
    }

    public final void setSelectionMode(boolean z) {
        // Leaving selection mode clears every selection
        if (!z) {
            ArrayList arrayList = this.files;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ArrayList arrayList2 = this.files;
                ((FileModel) arrayList2.get(i)).setSelected(false);
            }
        }
        // The flag is stored after any clearing and before notifyDataSetChanged, so the rebind
        // sees both the new mode and the cleared flags.
        this.selectionMode = z;
        notifyDataSetChanged();
    }

    /**
     * Both lists receive the same references, so a selection flag set through files is seen in
     * allFiles too; an empty list empties both.
     */
    public final void setFiles(List data) {
        this.allFiles.clear();
        this.allFiles.addAll(data);

        ArrayList arrayList = this.files;
        arrayList.clear();
        arrayList.addAll(data);
        notifyDataSetChanged();
    }
}
