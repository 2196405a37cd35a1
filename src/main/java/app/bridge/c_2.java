package app.bridge;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout whose only view is its root, chosen by kind (23 is activity_passcode,
 * a FrameLayout the PIN fragment is placed in).
 */
public final class c_2 implements ViewBinding {
    /* the layout's root */
    public final Object q;
    /* the same root as a view */
    public final Object r;
    public final int kind;

    public c_2(Object root, Object view, int kind) {
        this.q = root;
        this.r = view;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return (View) this.q;
    }
}
