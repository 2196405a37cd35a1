// Name the code gives androidx.databinding.DataBindingUtil where it inflates list items: inflate
// hands on to DataBindingUtil.inflate without attaching to the parent.
package y1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BinderMapperHolder {

    private BinderMapperHolder() {
    }

    /* DataBindingUtil.inflate(inflater, layoutId, parent, false) */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
