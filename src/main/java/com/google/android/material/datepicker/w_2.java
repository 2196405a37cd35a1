package com.google.android.material.datepicker;

import android.view.View;

import listeners.ClickHandler;

/**
 * The click listener a data-binding class makes for each clickable view of its layout (kind 1, the
 * only kind the app makes): a click hands the view and the listener's source id to the binding. R8
 * merged it with Material's date-picker click lambdas, hence the package.
 */
public class w_2 implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ClickHandler listener;

    public w_2(int sourceId, int kind, ClickHandler listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view, this.sourceId);
    }
}
