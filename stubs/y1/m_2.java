// Minified name for androidx.databinding.ViewDataBinding (the base of the app's generated bindings):
// the same class as databinding.ViewDataBinding, which hands each member on to the real one.
package y1;

import android.view.View;

public abstract class m_2 extends databinding.ViewDataBinding {

    public m_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
