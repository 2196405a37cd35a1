// Minified copy of androidx.databinding.ObservableField that R8 moved into the app: the generated
// bindings read the value from the field p, so this copy keeps it there.
package y1;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class f_2<T> extends BaseObservable implements Serializable {

    /* mValue */
    public T p;

    public f_2() {
    }

    public f_2(T value) {
        this.p = value;
    }

    /* ObservableField.get */
    public T get() {
        return this.p;
    }

    /* ObservableField.set: observers hear of a change only */
    public void set(T value) {
        if (value != this.p) {
            this.p = value;
            notifyChange();
        }
    }
}
