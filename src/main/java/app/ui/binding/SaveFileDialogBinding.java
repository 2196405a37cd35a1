/*
 * Binds the save-file dialog layout, which has no bound values. The constructor resolves views by
 * slot through viewIdLookup, casts the twelve it keeps into the order SaveFileBindingBase expects,
 * tags the root with this binding and calls h(). The dirty-flag methods only record whether a pass
 * is pending; c() clears the flag and k() declines every field change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class SaveFileDialogBinding extends SaveFileBindingBase {

    /**
     * Slots 3, 6, 7 and 14 are listed here, but none of them is passed to the base constructor.
     */
    public static final SparseIntArray viewIdLookup;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdLookup = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        viewIdLookup.put(R.id.et_file_name, 2);
        viewIdLookup.put(R.id.viewBelowDocName, 3);
        viewIdLookup.put(R.id.rbJpg, 4);
        viewIdLookup.put(R.id.rbPdf, 5);
        viewIdLookup.put(R.id.tvQualitySelectionLiteral, 6);
        viewIdLookup.put(R.id.clQualityButtonsContainer, 7);
        viewIdLookup.put(R.id.rbMediumQuality, 8);
        viewIdLookup.put(R.id.tvMediumQuality, 9);
        viewIdLookup.put(R.id.rbRegularQuality, 10);
        viewIdLookup.put(R.id.tvRegularQuality, 11);
        viewIdLookup.put(R.id.rbMaxQuality, 12);
        viewIdLookup.put(R.id.tvMaxQuality, 13);
        viewIdLookup.put(R.id.div1, 14);
        viewIdLookup.put(R.id.btnSave, 15);
        viewIdLookup.put(R.id.btnCancel, 16);
    }

    public SaveFileDialogBinding(View view) {
        // 17 is one more than the highest slot, 16, so it covers slots 0 to 16, which are read
        // below.
        this(view, y1.m_2.j(view, 17, null, viewIdLookup));
    }

    // Builds the binding from the views found in the layout
    private SaveFileDialogBinding(View view, Object[] objArr) {
        // Casts follow the slot map: 16 is btnCancel and 15 is btnSave, the first two base
        // arguments, then 2 the name field, then 4 rbJpg, 12 max, 8 medium, 5 rbPdf and 10
        // regular, in the base's parameter order.
        super(null, view, (MaterialButton) objArr[16], (MaterialButton) objArr[15],
                (TextInputEditText) objArr[2], (MaterialRadioButton) objArr[4],
                (MaterialRadioButton) objArr[12], (MaterialRadioButton) objArr[8],
                (MaterialRadioButton) objArr[5], (MaterialRadioButton) objArr[10],
                (MaterialTextView) objArr[13], (MaterialTextView) objArr[9],
                (MaterialTextView) objArr[11], (MaterialTextView) objArr[1]);
        // All bits stay set until h() replaces them with 1.
        this.dirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void c() {
        // Nothing is bound, so a pass only clears the pending bit.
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
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int i2, Object obj) {
        return false;
    }
}
