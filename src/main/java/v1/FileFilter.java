package v1;

import android.widget.Filter;

import com.ralvalin.quick_scan.mvvm.model.objects.FileModel;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.FileAdapter;

/**
 * The home search: keeps the documents of the adapter's full list whose name holds the typed
 * text, ignoring case. Empty text shows the full list again.
 */
public final class FileFilter extends Filter {
    public final FileAdapter adapter;

    public FileFilter(FileAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs on the filter's worker thread and reads a copy of the full list.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList all = new ArrayList(this.adapter.allFiles);
        ArrayList found = new ArrayList();
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        for (Object item : all) {
            FileModel fileModel = (FileModel) item;
            if (query.isEmpty() || fileModel.getFileName().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(fileModel);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    /**
     * Runs on the main thread: the matches become the rows shown.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.files = (ArrayList) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
