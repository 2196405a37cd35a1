/*
 * Holds a single image view as the only field of a binding, passing the root view and component to
 * the superclass.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageBindingBase extends y1.m_2 {

    public final ShapeableImageView imageView;

    public ShapeableImageBindingBase(Object component, View view, ShapeableImageView shapeableImageView) {
        super(0, view, component);
        this.imageView = shapeableImageView;
    }
}
