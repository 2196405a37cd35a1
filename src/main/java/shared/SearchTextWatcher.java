package shared;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;

/**
 * Search box watcher of the home screen (kind 2): each change filters the document list by the
 * typed text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final HomeActivity activity;
    public final int kind;

    public SearchTextWatcher(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.fileAdapter.getFilter().filter(String.valueOf(editable));
    }
}
