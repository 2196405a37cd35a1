/*
 * Base binding that passes its arguments through to HomeBinding and keeps the root view in field
 * y.
 */
package app.ui.binding;

import android.view.View;

import bindingcore.HomeBinding;

public abstract class GuidelineBindingBase
extends HomeBinding {
    /* the root view */
    public final View y;

    public GuidelineBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
        this.y = view;
    }
}
