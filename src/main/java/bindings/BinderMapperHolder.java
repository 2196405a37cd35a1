package bindings;

import android.app.Activity;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The app's binding mapper (the one DataBindingUtil holds), under the names the screens read it by.
 */
public final class BinderMapperHolder {

    /**
     * The mapper that builds each layout's binding.
     */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The same mapper, under the name the purchase list reads.
     */
    public static final DataBinderMapperImpl binderMapper = mapper;

    private BinderMapperHolder() {
    }

    /**
     * Sets the layout as the activity's content and returns its binding.
     */
    public static ViewDataBinding setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
