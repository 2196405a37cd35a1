// Minified name for androidx.viewbinding.ViewBindings (view binding's child lookup): each member
// hands on to the real one.
package e7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class y_2 {

    private y_2() {
    }

    /* ViewBindings.findChildViewById: the view with this id under root, or null */
    public static View m(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
