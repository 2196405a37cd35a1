// Minified name for androidx.core.view.ViewCompat's window-insets listener setter: hands on to
// ViewCompat.setOnApplyWindowInsetsListener.
package q1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class m0_2 {

    private m0_2() {
    }

    /* ViewCompat.setOnApplyWindowInsetsListener */
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
