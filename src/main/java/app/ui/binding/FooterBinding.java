/*
 * Abstract holder for a footer layout that has an action button, a title view and a description
 * view. A concrete binding passes in those three views, and the constructor stores them for
 * callers to read directly.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FooterBinding extends databinding.BaseViewBinding {
    /**
     * Assigned in the static block rather than inline, so by Java's rules this is not a
     * compile-time constant, unlike ID below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * The same value under the name the notification dialog reads before inflating.
     */
    public static final int ID = 0;

    public final MaterialButton actionButton;

    public final MaterialTextView descriptionView, titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FooterBinding(Object _bindingComponent, View _root, MaterialButton actionButton,
            MaterialTextView descriptionView, MaterialTextView titleView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;

        this.descriptionView = descriptionView;
        this.titleView = titleView;

    }

}
