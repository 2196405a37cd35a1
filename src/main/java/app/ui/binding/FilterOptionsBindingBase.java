package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the filter and edit toggle layouts and four labels. The four text views share one type, so
 * subclasses must pass them in constructor order.
 */
public abstract class FilterOptionsBindingBase extends y1.m_2 {

    public final ConstraintLayout toggleableFiltersLayout;
    public final ConstraintLayout toggleableEditLayout;
    public final MaterialTextView tvFilter;
    public final MaterialTextView tvOcr;
    public final MaterialTextView tvEdit;
    public final MaterialTextView tvShare;
    public static final int defaultFlags = 0;

    public FilterOptionsBindingBase(Object component, View view, ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4) {
        super(0, view, component);
        this.toggleableFiltersLayout = constraintLayout;
        this.toggleableEditLayout = constraintLayout2;
        this.tvFilter = materialTextView;
        this.tvOcr = materialTextView2;
        this.tvEdit = materialTextView3;
        this.tvShare = materialTextView4;
    }
}
