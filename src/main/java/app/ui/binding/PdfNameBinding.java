/*
 * Concrete binding for the PDF name screen. It forwards nine views to AbstractTextEntryBinding and
 * lists the layout's view ids with slots 1 to 9. It has no binding expressions: the flag set by
 * invalidateAll is only cleared by executeBindings, and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class PdfNameBinding extends AbstractTextEntryBinding {
    /**
     * View ids with slot numbers 1 to 9; slot 0 has no entry.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /* the same ids under the name the mapper reads */
    public static final SparseIntArray sViewsWithIds = sViewIds;
    /**
     * Starts at 0; invalidateAll sets it to 1.
     */
    public long dirtyFlags ;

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

    /**
     * Views pass through in the order received, so match the arguments by position and type. The
     * order is three ShapeableImageViews, a ConstraintLayout, a MaterialCardView, a
     * TextInputEditText, a MaterialToolbar and two MaterialTextViews.
     */
    public PdfNameBinding(Object _bindingComponent , @NonNull View _root , @NonNull ShapeableImageView tvCountImage , @NonNull ShapeableImageView tvDecociatorsImage , @NonNull ShapeableImageView tvReAssignImage , @NonNull ConstraintLayout tvKeywords , @NonNull MaterialCardView tvCount , @NonNull TextInputEditText inputEditText , @NonNull MaterialToolbar tvData , @NonNull MaterialTextView tvPdfName , @NonNull MaterialTextView textView ) {
        super(_bindingComponent  , _root, tvCountImage , tvDecociatorsImage , tvReAssignImage , tvKeywords , tvCount , inputEditText , tvData , tvPdfName , textView );
    }

    static {
         sViewIds.put(com.ralvalin.quick_scan.R.id.toolBar, 1);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvSave, 2);
         sViewIds.put(com.ralvalin.quick_scan.R.id.etPdfName, 3);
         sViewIds.put(com.ralvalin.quick_scan.R.id.btnMorePdfDetails, 4);
         sViewIds.put(com.ralvalin.quick_scan.R.id.btnExitOcrMenu, 5);
         sViewIds.put(com.ralvalin.quick_scan.R.id.btnDownloadOcr, 6);
         sViewIds.put(com.ralvalin.quick_scan.R.id.cvPageCount, 7);
         sViewIds.put(com.ralvalin.quick_scan.R.id.tvPageCount, 8);
         sViewIds.put(com.ralvalin.quick_scan.R.id.flRootContainer, 9); }

    /**
     * Clears the flags under the lock and does nothing else, because no view here has a binding
     * expression.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
}

/**
 * Always returns false, since the switch has only a default branch.
 */
@Override
public final boolean onFieldChange(int _localFieldCount, int _field, Object _object) {
    switch (_localFieldCount) {
        default: return false;
    }
}

    /* the root view, whose layout tag the mapper clears */
    public final android.view.View rootLayout = getRoot();
}
