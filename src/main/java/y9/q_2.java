package y9;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The edge-to-edge insets listener of the passcode (kind 19) and splash (kind 20) screens, which R8
 * merged into one class: the root view takes the system bars' insets as padding, so its content
 * stays clear of them.
 */
public final class q_2 implements OnApplyWindowInsetsListener {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
