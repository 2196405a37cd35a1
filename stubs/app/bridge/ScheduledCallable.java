// Minified name for a class R8 merged from library classes, told apart by constructor:
// androidx.databinding.ViewDataBinding.IncludedLayouts (int; read by databinding.ViewDataBinding.j,
// which builds the real IncludedLayouts) and androidx.lifecycle.ViewModelProvider (owner, factory),
// whose member hands on to the real class.
package app.bridge;

import android.os.Handler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.Callable;

public final class ScheduledCallable {

    /* IncludedLayouts: one slot per binding, read by databinding.ViewDataBinding.j */
    public String[][] layouts;
    public int[][] indexes;
    public int[][] layoutIds;

    private ViewModelProvider provider;

    /* new IncludedLayouts(bindingCount) */
    public ScheduledCallable(int bindingCount) {
        this.layouts = new String[bindingCount][];
        this.indexes = new int[bindingCount][];
        this.layoutIds = new int[bindingCount][];
    }

    /* new ViewModelProvider(owner, factory) */
    public ScheduledCallable(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    /* the resolver of a handler-scheduled future (app.exec.DelayedHandlerFuture, which no caller builds) */
    public ScheduledCallable(int kind, Object owner, Handler handler, Callable callable) {
    }

    /* IncludedLayouts.setIncludes */
    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }

    /* ViewModelProvider.get(key, modelClass) */
    public <T extends ViewModel> T provide(Class<T> modelClass, String key) {
        return provider.get(key, modelClass);
    }
}
