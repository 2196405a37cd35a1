package androidx.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil builds on first use: it hands each layout of the app to the app's own
 * mapper (com.ralvalin.quick_scan.DataBinderMapperImpl), which builds that layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.ralvalin.quick_scan.DataBinderMapperImpl());
    }

    /**
     * The binding of an inflated layout, with no binding component.
     */
    public final ViewDataBinding b(View view, int layoutId) {
        return getDataBinder(null, view, layoutId);
    }
}
