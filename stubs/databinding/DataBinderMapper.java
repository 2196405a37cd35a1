// Minified name for androidx.databinding.DataBinderMapper, the base of the app's DataBinderMapperImpl:
// subclass of the real class, whose members hand on to the app mapper's minified ones.
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    /* collectDependencies */
    public abstract List<androidx.databinding.DataBinderMapper> a();

    /* getDataBinder for one root view */
    public abstract ViewDataBinding b(View view, int layoutId);

    /* getDataBinder for several root views */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    /* The app's mapper keeps no tag lookup (the minified code has none): 0 lets the merged mapper
       ask the next one. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /* The app's mapper keeps no BR name table (the minified code has none): null lets the merged
       mapper ask the next one. */
    @Override
    public String convertBrIdToString(int brId) {
        return null;
    }
}
