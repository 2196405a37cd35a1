// Minified name for androidx.databinding.adapters.TextViewBindingAdapter (data binding's text
// adapter): each member hands on to the real one.
package te;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class c0_2 {

    private c0_2() {
    }

    /* TextViewBindingAdapter.setText: sets the text only when it differs from the shown one */
    public static void o(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
