/*
 * Concrete binding for a step row. The public constructor has m_2.j fill a four-slot array using
 * ID_TO_INDEX, and the private one passes slot 3 as the description and slot 1 as the number to
 * the base. It then clears the plain tag of slot 0, stores itself in the root's R.id.dataBinding
 * tag and calls h(). Dirty state is one lock-guarded long.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

import y1.m_2;

// Utility class to keep references to child views with ids (no
// need to call findViewById() on them when binding)
public final class StepItemBinding extends StepItemBaseBinding {

    /**
     * Indexes match the slots the private constructor reads: txtStepNumber 1, divider 2 and
     * txtStepDescription 3. Slot 0 is read as a ConstraintLayout, which is why 4 slots are
     * requested.
     */
    public static final SparseIntArray ID_TO_INDEX;

    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.txtStepNumber, 1);
        ID_TO_INDEX.put(R.id.divider, 2);
        ID_TO_INDEX.put(R.id.txtStepDescription, 3);
    }

    public StepItemBinding(View root) {
        this(root, m_2.j(root, 4, null, ID_TO_INDEX));
    }


    public long dirtyFlags ;

    private StepItemBinding(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
        final View divider = (View) bindings[2];
        // -1L sets every bit, and the h() call at the end of the constructor replaces it with 0x1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int localFieldIndex, Object localFieldObject) {
        return false;
    }

    @Override
    public final void c() {
        synchronized (this) {
            // Resetting to 0 under the lock makes f() return false until h() runs again.
            dirtyFlags = 0x0L;
        }
    }

}
