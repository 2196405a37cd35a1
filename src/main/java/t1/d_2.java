package t1;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lifts a snackbar above the navigation bar: its view gets the bar's height as bottom padding.
 */
public final class d_2 implements OnApplyWindowInsetsListener {
    public final View snackbarView;

    public d_2(View snackbarView) {
        this.snackbarView = snackbarView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        snackbarView.setPadding(snackbarView.getPaddingLeft(), snackbarView.getPaddingTop(), snackbarView.getPaddingRight(), bars.bottom);
        return insets;
    }
}
