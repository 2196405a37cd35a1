/*
 * Binds the new-PDF editing screen's layout to its view model. The only bound value is the
 * document name, copied from the view model's cropPointsHolder value into docNameInput. h() sets
 * flag 4 to force a first pass, and k() sets flag 1 when the observed holder at field id 0 reports
 * a change. c() copies and clears the flags, then pushes the name whenever any of the low three
 * bits was set. The public constructor takes its views already resolved as arguments.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import layouts.ArrangeCropDeleteButtons;

public final class CreateNewPdfBinding extends CreateNewPdfBindingBase {

    /**
     * Slot numbers run from 2 to 38 without gaps, one per listed id.
     */
    public static final SparseIntArray viewIdLookup;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdLookup = sparseIntArray;
        int filtersLayoutId = R.id.toggleableFiltersLayout;
        sparseIntArray.put(filtersLayoutId, 2);
        viewIdLookup.put(R.id.toggleableEditLayout, 3);
        viewIdLookup.put(R.id.toolbar, 4);
        viewIdLookup.put(R.id.save_tv, 5);
        viewIdLookup.put(R.id.btnMore, 6);
        viewIdLookup.put(R.id.btnExit, 7);
        viewIdLookup.put(R.id.btnShareOcrData, 8);
        viewIdLookup.put(R.id.cvPageCount, 9);
        viewIdLookup.put(R.id.tvPageCount, 10);
        viewIdLookup.put(R.id.doc_pager, 11);
        viewIdLookup.put(R.id.clBottom, 12);
        int i2 = R.id.ivStartIndicator;
        viewIdLookup.put(i2, 13);
        viewIdLookup.put(R.id.cvAddDoc, 14);
        viewIdLookup.put(R.id.ivAdd, 15);
        viewIdLookup.put(R.id.tvAdd, 16);
        viewIdLookup.put(R.id.guideline1, 17);
        viewIdLookup.put(R.id.cvFilter, 18);
        viewIdLookup.put(R.id.ivFilter, 19);
        viewIdLookup.put(R.id.tvFilter, 20);
        viewIdLookup.put(R.id.guideline2, 21);
        viewIdLookup.put(R.id.cvOcr, 22);
        viewIdLookup.put(R.id.ivOcr, 23);
        viewIdLookup.put(R.id.tvOcr, 24);
        viewIdLookup.put(R.id.guideline3, 25);
        viewIdLookup.put(R.id.cvEdit, 26);
        viewIdLookup.put(R.id.ivEdit, 27);
        viewIdLookup.put(R.id.tvEdit, 28);
        viewIdLookup.put(R.id.guideline4, 29);
        viewIdLookup.put(R.id.cvShare, 30);
        viewIdLookup.put(R.id.ivShare, 31);
        viewIdLookup.put(R.id.tvShare, 32);
        viewIdLookup.put(R.id.clOcrContainer, 33);
        viewIdLookup.put(R.id.pbOcrLoading, 34);
        viewIdLookup.put(R.id.ivOcrContainerStartIndicator, 35);
        viewIdLookup.put(R.id.cvOcrContainer, 36);
        viewIdLookup.put(R.id.tvOcrMainText, 37);
        viewIdLookup.put(R.id.btnExitOcrMenu, 38);
    }

    public CreateNewPdfBinding(Object component, View view, ShapeableImageView v5CropModifyView,
            ShapeableImageView v5CropModifyView1, ShapeableImageView v5CropModifyView2,
            ShapeableImageView v5CropModifyView3, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout1, MaterialCardView materialCardView,
            MaterialCardView materialCardView1, MaterialCardView materialCardView2,
            MaterialCardView materialCardView3, MaterialCardView materialCardView4,
            MaterialCardView materialCardView5,
            QuickScanViewPager quickScanViewPager,
            TextInputEditText textInputEditText,
            ShapeableImageView v5CropModifyView4,
            ConstraintLayout constraintLayout2,
            ProgressBar progressBar, MaterialTextView materialTextView,
            ArrangeCropDeleteButtons arrangeCropDeleteButtons, FilterOptionsBinding docPageItemBinding,
            MaterialToolbar materialToolbar,
            MaterialTextView materialTextView1, MaterialTextView materialTextView2) {
        // Passes every view through unchanged; the order must match the base constructor's
        // parameters, since several of them are stored under two field names there.
        super(component, view, v5CropModifyView, v5CropModifyView1, v5CropModifyView2, v5CropModifyView3,
          constraintLayout, constraintLayout1, materialCardView, materialCardView1,
          materialCardView2, materialCardView3, materialCardView4, materialCardView5,
          quickScanViewPager, textInputEditText, v5CropModifyView4, constraintLayout2,
          progressBar,materialTextView,
          arrangeCropDeleteButtons,
          docPageItemBinding, materialToolbar, materialTextView1, materialTextView2);
    }

    @Override
    public final void c() {
        long j2;
        String docName = null;
        // Takes and clears the flags in one locked step, so changes flagged during this pass are
        // kept for the next one.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // May be null before a view model is set; docName then stays null, and that null is what
        // gets passed to the input below.
        CreateNewPdfViewModel createNewPdfViewModel = this.viewModel;
        // Mask 7 covers bit 1 from k() and bit 4 from h(); for example, flags 4 after h() give 4 &
        // 7 = 4, so the name is read and applied.
        long j3 = j2 & 7;
        if (j3 != 0) {
            y1.f_2 nameField = createNewPdfViewModel != null ? createNewPdfViewModel.cropPointsHolder : null;
            // The holder is passed to m before its value is read, whether or not it is null.
            m(nameField);
            if (nameField != null) {
                // The holder's p value is cast to String, so any other type stored there would
                // throw ClassCastException.
                docName = (String) nameField.p;
            }
        }
        // Uses the same mask result as above, so the input is only written on passes where the
        // name was recomputed.
        if (j3 != 0) {
            te.c0_2.o(this.docNameInput, docName);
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
            this.dirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int i2, Object obj) {
        // Only observed field 0, the name holder, is handled; any other field id is declined.
        if (localFieldId != 0) {
            return false;
        }

        y1.f_2 nameField = (y1.f_2) obj;
        // Change id 0 sets bit 1 and reports the change as handled; other ids return false without
        // marking anything.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();

    /* the document name field, bound to the view model's name */
    public final android.view.View nameInput = docNameInput;
}
