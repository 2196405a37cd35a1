/*
 * Lists FileModel entries by file name in a RecyclerView. Each row's click goes to a
 * MoveFileClickListener built from this adapter and the row's position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBinderMapperImpl
import androidx.recyclerview.widget.RecyclerView
import bindings.BinderMapperHolder
import com.ralvalin.quick_scan.R
import com.ralvalin.quick_scan.mvvm.model.objects.FileModel
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import app.ui.binding.ItemFolderBinding
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.listeners.HomeState
import java.util.ArrayList

class FileListAdapter(homeActivity: HomeActivity, files: ArrayList<FileModel>, @JvmField val listener: HomeState) : BaseAdapter<BaseViewHolder>() {
    val context: Context = homeActivity
    /**
     * Holds the same list object passed to the constructor, typed as read-only. Changes the caller
     * makes to it show up here, but the RecyclerView redraws only after a notify call.
     */
    val files: List<FileModel> = files

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mapper: DataBinderMapperImpl = BinderMapperHolder.mapper
        val view = inflater.inflate(R.layout.item_list_dialog, parent, false)
        return GridItemHolder(mapper.b(view, R.layout.item_list_dialog) as ItemFolderBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val self: FileListAdapter = this
        val holderCnt: GridItemHolder = holder as GridItemHolder
        val file = self.files[position]
        val binding = holderCnt.binding as ItemFolderBinding
        binding.itemNameText.text = file.fileName
        // The listener captures the position at bind time, so it stays stale if rows move without
        // a rebind. The last argument is 0 here, where ImagePreviewAdapter passes 1.
        binding.root.setOnClickListener(MoveFileClickListener(self, position, 0))
    }

    override fun getItemCount(): Int = files.size
}
