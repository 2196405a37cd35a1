/*
 * Concrete binding on FilterOptionsBindingBase, whose constructor receives two constraint
 * containers and four text views. This class only forwards them and adds a dirty-flag long guarded
 * by the instance lock. h() sets the flag to 0x1 and calls l(), f() reports any nonzero value, c()
 * resets it to 0, and k() always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

// Utility class to keep references to child views with ids (no
// need to call findViewById() on them when binding)
public final class PdfOptionsSheetBinding extends FilterOptionsBindingBase  {

    /**
     * Pairs eight child view ids with slot indexes 1 to 8.
     */
    public static final SparseIntArray ID_TO_INDEX;
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.cvOpenedPdfBottomSheet, 1);
        ID_TO_INDEX.put(R.id.rootCl, 2);
        ID_TO_INDEX.put(R.id.ivStartIndicator, 3);
        ID_TO_INDEX.put(R.id.tvRenameDoc, 4);
        ID_TO_INDEX.put(R.id.tvAddAnnotation, 5);
        ID_TO_INDEX.put(R.id.tvSecurePin, 6);
        ID_TO_INDEX.put(R.id.divDelete, 7);
        ID_TO_INDEX.put(R.id.tvDeleteFile, 8);
    }


    /**
     * Zero after construction, since the constructor does not set it; in this class only h() and
     * c() write it.
     */
    public long dirtyFlags ;

    public PdfOptionsSheetBinding(Object bindingComponent, View root, ConstraintLayout toggleableFiltersLayout, ConstraintLayout toggleableEditLayout, MaterialTextView tvFilter, MaterialTextView tvOcr, MaterialTextView tvEdit, MaterialTextView tvShare) {
        super(bindingComponent, root, toggleableFiltersLayout, toggleableEditLayout, tvFilter, tvOcr, tvEdit, tvShare);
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
                 // Clearing it under the lock pairs with the locked read in f(), so a concurrent
                 // check never sees a partly written long.
                 dirtyFlags = 0x0L;
        }
    }


    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();
}
