/*
 * Binds the signature card layout. The constructor resolves its single image view from slot 1,
 * clears the card's tag, stores this binding on the root and calls h(). c() then only clears the
 * pending bit that h() set, since nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;

public final class SignatureBinding extends ShapeableImageBindingBase {

    public static final SparseIntArray viewIdLookup;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdLookup = sparseIntArray;
        sparseIntArray.put(R.id.ivSignature, 1);
    }

    public SignatureBinding(View view) {
        // 2 is one more than the only mapped slot, 1, so slots 0 and 1 are in reach of the
        // constructor below.
        this(view, y1.m_2.j(view, 2, null, viewIdLookup));
    }

    // Builds the binding from the views found in the layout
    private SignatureBinding(View view, Object[] objArr) {
        super(null, view, (ShapeableImageView) objArr[1]);
        this.dirtyFlags = -1L;
        ((MaterialCardView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 1 marks a pending pass until c() clears it.
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int i2, Object obj) {
        // No observed fields, so every change report is declined.
        return false;
    }
}
