/*
 * Holds the opened-file sheet's root and six layout views as final fields. The four text rows are
 * each stored under two names: tvFilter and tvAddAnnotation, tvOcr and tvDeleteFile, tvEdit and
 * tvRenameDoc, and tvShare and tvPinLock are the same views. Changing the argument order therefore
 * changes both names at once.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class FilterOptionsBindingBase extends y1.m_2 {

    /**
     * The SDK level, read by the sheet's actions.
     */
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;

    public final ConstraintLayout toggleableFiltersLayout;
    public final ConstraintLayout toggleableEditLayout;
    public final MaterialTextView tvFilter;
    public final MaterialTextView tvOcr;
    public final MaterialTextView tvEdit;
    public final MaterialTextView tvShare;

    /**
     * The opened-file sheet's rows by their layout ids, in the places the mapper passes them (tvSecurePin is the PIN-lock row), and the root.
     */
    public final MaterialTextView tvAddAnnotation;
    public final MaterialTextView tvDeleteFile;
    public final MaterialTextView tvRenameDoc;
    public final MaterialTextView tvPinLock;
    public final View root;
    public static final int defaultFlags = 0;

    public FilterOptionsBindingBase(Object component, View view, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4) {
        // The root view goes to the superclass here and is kept again as root below.
        super(0, view, component);
        this.toggleableFiltersLayout = constraintLayout;
        this.toggleableEditLayout = constraintLayout2;
        this.tvFilter = materialTextView;
        this.tvOcr = materialTextView2;
        this.tvEdit = materialTextView3;
        this.tvShare = materialTextView4;
        this.tvAddAnnotation = materialTextView;
        this.tvDeleteFile = materialTextView2;
        this.tvRenameDoc = materialTextView3;
        this.tvPinLock = materialTextView4;
        // root is the same view passed to the superclass constructor above.
        this.root = view;
    }
}
