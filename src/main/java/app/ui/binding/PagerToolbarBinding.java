/*
 * Concrete binding for the pager toolbar layout. The public constructor has m_2.j gather views
 * into an 18-slot array using ID_TO_INDEX, and the private one casts chosen slots into the base
 * fields. It then clears the plain tag of slot 0, stores itself in the root's R.id.dataBinding tag
 * and calls h(). Dirty state is one long guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;

import y1.m_2;

public final class PagerToolbarBinding extends PagerToolbarBaseBinding  {

    /**
     * Each number is the slot the private constructor reads: R.id.clBottomContainer is 9, so
     * objects[9] becomes bottomContainer. The highest index is 17, one less than the 18 given to
     * m_2.j.
     */
    public static final SparseIntArray ID_TO_INDEX;
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.toggleableFiltersLayout, 1);
        ID_TO_INDEX.put(R.id.toolbar, 2);
        ID_TO_INDEX.put(R.id.ivBack, 3);
        ID_TO_INDEX.put(R.id.tvToolbarTitle, 4);
        ID_TO_INDEX.put(R.id.tvSave, 5);
        ID_TO_INDEX.put(R.id.cvPageCount, 6);
        ID_TO_INDEX.put(R.id.tvPageCount, 7);
        ID_TO_INDEX.put(R.id.doc_pager, 8);
        ID_TO_INDEX.put(R.id.clBottomContainer, 9);
        ID_TO_INDEX.put(R.id.ivStartIndicator, 10);
        ID_TO_INDEX.put(R.id.guideline, 11);
        ID_TO_INDEX.put(R.id.cvFilter, 12);
        ID_TO_INDEX.put(R.id.ivFilter, 13);
        ID_TO_INDEX.put(R.id.tvFilter, 14);
        ID_TO_INDEX.put(R.id.cvCrop, 15);
        ID_TO_INDEX.put(R.id.ivCrop, 16);
        ID_TO_INDEX.put(R.id.tvCrop, 17);
    }

    public PagerToolbarBinding(View view) {
        this(view, m_2.j(view, 18, null, ID_TO_INDEX));
    }

    private PagerToolbarBinding(View view, Object[] objects) {
        // Slot 1 is passed to FilterOptionsBinding.bind only when it is non-null; otherwise
        // toggleFiltersBinding is null.
        super(null, view,(ConstraintLayout) objects[9],(MaterialCardView) objects[15],
                (MaterialCardView) objects[12],(MaterialCardView) objects[6],
                (QuickScanViewPager) objects[8],(ShapeableImageView) objects[3],
                (ShapeableImageView) objects[10],
                objects[1] != null? FilterOptionsBinding.bind((View) objects[1]) : null,
                (MaterialToolbar) objects[2],(MaterialTextView) objects[7],
                (MaterialTextView) objects[5]);
                Guideline guideline = (Guideline) objects[11];
                ShapeableImageView cropImage = (ShapeableImageView) objects[16];
                ShapeableImageView filterImage = (ShapeableImageView) objects[13];
                MaterialTextView cropText = (MaterialTextView) objects[17];
                MaterialTextView filterText = (MaterialTextView) objects[14];
                MaterialTextView toolbarTitleText = (MaterialTextView) objects[4];
        // Every bit is set here, and the h() call at the end of the constructor then replaces it
        // with 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;
        ((ConstraintLayout) objects[0]).setTag(null);
        // The binding is stored in the root's keyed tag under R.id.dataBinding, after the plain
        // tag of slot 0, cast to ConstraintLayout, was cleared.
        view.setTag(R.id.dataBinding, this);
        h();
    }

    public long dirtyFlags;

    @Override
    public final void h() {
        synchronized (this) {
            // Any earlier value, including the all-ones from the constructor, is replaced by 0x1
            // before l() runs.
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
                 dirtyFlags = 0x0L;
        }
    }

}
