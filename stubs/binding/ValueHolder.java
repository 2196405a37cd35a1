// androidx.databinding.ObservableField under the name the view models give it: the same minified
// copy as y1.f_2, whose field p the bindings read.
package binding;

import y1.f_2;

public class ValueHolder<T> extends f_2<T> {

    public ValueHolder() {
        super();
    }

    /* set, under the name the view models call */
    public void update(T value) {
        set(value);
    }
}
