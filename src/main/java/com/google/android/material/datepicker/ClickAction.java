package com.google.android.material.datepicker;

import listeners.ClickHandler;

/**
 * The data-binding click listener of w_2, under the name ColorSizeBinding uses.
 */
public final class ClickAction extends w_2 {

    public ClickAction(int sourceId, int kind, ClickHandler listener) {
        super(sourceId, kind, listener);
    }
}
