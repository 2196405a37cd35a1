// Stand-in for the TextWatcher that androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher
// builds (an anonymous class there), under the name the home binding gives it: each text change
// tells the two-way binding's listener.
package bindingadapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public class TextWatcherAdapter implements TextWatcher {
    public final InverseBindingListener textAttrChanged;

    public TextWatcherAdapter(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textAttrChanged != null) {
            textAttrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
