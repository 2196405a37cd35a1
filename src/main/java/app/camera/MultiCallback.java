package app.camera;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the viewer's bottom dialogs (kind 21: the opened-file sheet): the
 * dialog root keeps its side and top padding and takes the system bars' bottom inset as bottom
 * padding, so its entries stay above the navigation bar. binding and owner are the dialog's binding
 * and the fragment that opened it.
 */
public final class MultiCallback implements OnApplyWindowInsetsListener {
    public final Object binding;
    public final int kind;
    public final Object owner;

    public MultiCallback(Object binding, int kind, Object owner) {
        this.binding = binding;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
