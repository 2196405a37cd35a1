package app.camera;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets of a bottom sheet's root: the sheet keeps its content above the navigation bar
 * (kind 19: the editor's add-page sheet, dialog_add_doc).
 */
public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final Object binding;
    public final int kind;
    public final Object activity;

    public WindowInsetsHandler(Object binding, int kind, Object activity) {
        this.binding = binding;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationInsets.bottom);
        return insets;
    }
}
