// Another name for androidx.databinding.ViewDataBinding, the base of the app's generated bindings:
// the same class as y1.m_2 and databinding.ViewDataBinding (which hands each minified member on to the real one).
package databinding;

import android.view.View;

public abstract class BaseViewBinding extends y1.m_2 {

    public BaseViewBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
