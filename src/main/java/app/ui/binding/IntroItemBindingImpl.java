/*
 * Concrete intro slide binding. It maps the slide layout into four slots, passes the image and
 * texts to IntroItemBinding, tags the root with itself and marks itself dirty. There are no
 * binding expressions, so executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class IntroItemBindingImpl extends IntroItemBinding  {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts at -1. The constructor's invalidateAll sets it to 1, and executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public IntroItemBindingImpl(   @NonNull View _root ) {
        // Uses four slots: 0 holds the root ConstraintLayout, and 1 to 3 are filled through
        // sViewIds.
        this(_root, mapBindings(_root, 4, null, sViewIds));
    }

    private IntroItemBindingImpl(View _root, Object[] bindings) {
        // The superclass takes image, description, title in that order, so slot 3 (tvDescription)
        // is passed before slot 2 (tvTitle).
        super( null,  _root , (ShapeableImageView ) bindings[1] ,    (MaterialTextView ) bindings[3] ,   (MaterialTextView ) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag( null);
          _root.setTag (R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
         sViewIds.put(R.id.ivIntro, 1);
         sViewIds.put(R.id.tvTitle, 2);
         sViewIds.put(R.id.tvDescription, 3); }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
}

@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}
}
