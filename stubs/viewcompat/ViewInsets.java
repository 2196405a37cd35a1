// Minified name for androidx.core.view.ViewCompat's window-insets listener setter: hands on to
// ViewCompat.setOnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ViewInsets {

    private ViewInsets() {
    }

    /* ViewCompat.setOnApplyWindowInsetsListener */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
