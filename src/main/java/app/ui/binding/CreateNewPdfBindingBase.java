/*
 * Holds the views of the new-PDF editing layout as final fields, for the concrete binding and the
 * screen to read, plus the view model that binding reads the name from. The constructor hands the
 * view and component to the superclass, then stores each view argument. Several arguments are
 * stored under two names, so each pair of fields always refers to one object. The parameter order
 * is the contract the subclass's argument list must follow, and moving one argument moves both of
 * its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.framework.utils.QuickScanViewPager;
import com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel;

import layouts.ArrangeCropDeleteButtons;

public abstract class CreateNewPdfBindingBase extends y1.m_2 {

    public final ShapeableImageView ivFilter;
    public final ShapeableImageView ivEdit;
    public final ShapeableImageView ivOcr;
    public final ShapeableImageView ivShare;
    public final ConstraintLayout toggleableFiltersLayout;
    public final ConstraintLayout toggleableEditLayout;
    public final MaterialCardView cvFilter;
    public final MaterialCardView cvEdit;
    public final MaterialCardView cvOcr;
    public final MaterialCardView cvShare;
    public final MaterialCardView cvAdd;
    public final MaterialCardView cvPageCount;
    public final QuickScanViewPager docPager;
    public final TextInputEditText docNameInput;
    public final ShapeableImageView ivOcrContainerStart;
    public final ConstraintLayout clOcrContainer;
    public final ProgressBar pbOcrLoading;
    public final MaterialTextView tvOcrMainText;
    public final ArrangeCropDeleteButtons ocrState;
    public final FilterOptionsBinding navigator;
    public final MaterialToolbar toolbar2;

    /**
     * The back control the screen listens on: activity_create_new_pdf has no back button of its own,
     * so the top bar (toolbar) takes its place.
     */
    public final View btnBack;
    public final MaterialTextView tvOcrTitle;
    public final MaterialTextView tvOcrSubtitle;

    /**
     * The views by their layout ids, in the places DataBinderMapperImpl passes them (save_tv, btnExit, btnExitOcrMenu, btnMore, btnShareOcrData, cvAddDoc, ivStartIndicator).
     */
    public final MaterialTextView saveTv;
    public final ShapeableImageView btnExit;
    public final ShapeableImageView btnExitOcrMenu;
    public final ShapeableImageView btnMore;
    public final ShapeableImageView btnShareOcrData;
    public final MaterialCardView cvAddDoc;
    public final ShapeableImageView ivStartIndicator;
    /**
     * Read by CreateNewPdfBinding.c(); while it is unassigned, that pass binds a null document
     * name.
     */
    public CreateNewPdfViewModel viewModel;

    public CreateNewPdfBindingBase(Object component, View view, ShapeableImageView shapeableImageView,
            ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3,
            ShapeableImageView shapeableImageView4, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2, MaterialCardView materialCardView,
            MaterialCardView materialCardView2, MaterialCardView materialCardView3,
            MaterialCardView materialCardView4, MaterialCardView materialCardView5,
            MaterialCardView materialCardView6, QuickScanViewPager quickScanViewPager,
            TextInputEditText textInputEditText, ShapeableImageView shapeableImageView5,
            ConstraintLayout constraintLayout3, ProgressBar progressBar,
            MaterialTextView materialTextView, ArrangeCropDeleteButtons arrangeCropDeleteButtons,
            FilterOptionsBinding clBottom, MaterialToolbar materialToolbar,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        super(1, view, component);
        this.ivFilter = shapeableImageView;
        this.ivEdit = shapeableImageView2;
        this.ivOcr = shapeableImageView3;
        this.ivShare = shapeableImageView4;
        this.toggleableFiltersLayout = constraintLayout;
        this.toggleableEditLayout = constraintLayout2;
        this.cvFilter = materialCardView;
        this.cvEdit = materialCardView2;
        this.cvOcr = materialCardView3;
        this.cvShare = materialCardView4;
        this.cvAdd = materialCardView5;
        this.cvPageCount = materialCardView6;
        this.docPager = quickScanViewPager;
        // docNameInput is the field CreateNewPdfBinding.c() writes the document name into.
        this.docNameInput = textInputEditText;
        this.ivOcrContainerStart = shapeableImageView5;
        this.clOcrContainer = constraintLayout3;
        this.pbOcrLoading = progressBar;
        this.tvOcrMainText = materialTextView;
        this.ocrState = arrangeCropDeleteButtons;
        this.navigator = clBottom;
        this.toolbar2 = materialToolbar;
        // The toolbar is stored as both toolbar2 and btnBack, so a listener set through either
        // name lands on the same view.
        this.btnBack = materialToolbar;
        this.tvOcrTitle = materialTextView2;
        this.tvOcrSubtitle = materialTextView3;
        // saveTv is the same view as tvOcrMainText, so text set on one shows on the other.
        this.saveTv = materialTextView;
        // The next six fields reuse earlier arguments: btnExit is ivFilter, btnExitOcrMenu is
        // ivEdit, btnMore is ivOcr, btnShareOcrData is ivShare, cvAddDoc is cvAdd and
        // ivStartIndicator is ivOcrContainerStart.
        this.btnExit = shapeableImageView;
        this.btnExitOcrMenu = shapeableImageView2;
        this.btnMore = shapeableImageView3;
        this.btnShareOcrData = shapeableImageView4;
        this.cvAddDoc = materialCardView5;
        this.ivStartIndicator = shapeableImageView5;
    }
}
