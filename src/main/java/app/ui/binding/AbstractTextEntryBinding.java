/*
 * Base binding for a screen with a toolbar, a card and one text input. It exposes each view under
 * its own name and again under the names the view-PDF screen reads. The constructor observes no
 * local fields and assigns every alias from the same parameter as the original, so both names
 * always reach one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.HomeBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTextEntryBinding
extends HomeBinding {
    public final ConstraintLayout clRoot;
    public final MaterialCardView cvContainer;
    public final TextInputEditText etInput;
    public final ShapeableImageView ivBack;
    public final ShapeableImageView ivSignatureClear;
    public final ShapeableImageView ivToolbarIcon;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvAction;
    public final MaterialTextView tvTitle;
    /**
     * The same views under the names the view-PDF screen (activity_view_pdf) reads.
     */
    public final ShapeableImageView btnDownloadOcr;
    public final ShapeableImageView btnExitOcrMenu;
    public final ShapeableImageView btnMorePdfDetails;
    public final MaterialTextView tvSave;
    public final TextInputEditText etPdfName;
    public final TextInputEditText docNameInput;
    public final MaterialToolbar toolBar;
    public final MaterialCardView cvPageCount;
    public final MaterialTextView tvPageCount;

    /**
     * The three image views are, in order, the back button, the toolbar icon and the clear icon.
     * The two text views are the title, then the action.
     */
    public AbstractTextEntryBinding(Object object, View view, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ConstraintLayout constraintLayout, MaterialCardView materialCardView, TextInputEditText textInputEditText, MaterialToolbar materialToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(0, view, object);
        this.ivBack = shapeableImageView;
        this.ivToolbarIcon = shapeableImageView2;
        this.ivSignatureClear = shapeableImageView3;
        this.clRoot = constraintLayout;
        this.cvContainer = materialCardView;
        this.etInput = textInputEditText;
        this.toolbar = materialToolbar;
        this.tvTitle = materialTextView;
        this.tvAction = materialTextView2;
        // Aliases: btnDownloadOcr is ivBack, btnExitOcrMenu is ivToolbarIcon, btnMorePdfDetails is
        // ivSignatureClear, and tvSave is tvAction.
        this.btnDownloadOcr = shapeableImageView;
        this.btnExitOcrMenu = shapeableImageView2;
        this.btnMorePdfDetails = shapeableImageView3;
        this.tvSave = materialTextView2;
        // etPdfName and docNameInput are both etInput. cvPageCount is cvContainer and tvPageCount
        // is tvTitle, so setting the page-count text overwrites the title.
        this.etPdfName = textInputEditText;
        this.docNameInput = textInputEditText;
        this.toolBar = materialToolbar;
        this.cvPageCount = materialCardView;
        this.tvPageCount = materialTextView;
    }
}
