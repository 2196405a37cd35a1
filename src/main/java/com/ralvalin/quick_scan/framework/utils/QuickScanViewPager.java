/*
 * ViewPager that catches any exception thrown while dispatching, intercepting or handling a touch
 * event. Instead of letting the exception propagate, it reports the event as handled. It also
 * provides an alias for registering page-change listeners.
 */
package com.ralvalin.quick_scan.framework.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class QuickScanViewPager extends ViewPager {
    public QuickScanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean value;
        try {
            value = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // Returning true marks the event as consumed, so a failing gesture stops here and the
            // exception goes no further.
            value = true;
        }

        return value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // True here means the pager claims the rest of the gesture from its children.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean value;
        try {
            value = super.onTouchEvent(ev);
        } catch (Exception e) {
            value = true;
        }

        return value;
    }

    /**
     * Listens for page changes (addOnPageChangeListener, under the name the create screen calls).
     */
    public final void registerOnPageChangeCallback(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
