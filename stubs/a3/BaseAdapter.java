// Minified name for androidx.recyclerview.widget.RecyclerView.Adapter as the app's adapters extend
// it (over a3.BaseViewHolder, with the RecyclerView as the parent of a new view holder): subclass of
// the real class, whose onCreateViewHolder hands on to the adapters' one.
package a3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    /* RecyclerView creates its view holders with itself as the parent. */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
