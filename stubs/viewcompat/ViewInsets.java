// Stand-in name for androidx.core.view.ViewCompat as the app's minified code calls it (R8 merged
// its window-insets helper under this name): each member hands on to ViewCompat.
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
