/*
 * ViewPager whose swipe handling is switched by the pagingEnabled flag. It also exposes a
 * listener-registration alias.
 */
package com.ralvalin.quick_scan.mvvm.model.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomViewPager extends ViewPager {

    /**
     * Starts false, so the pager does not scroll by swipe until this is set to true.
     */
    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits: while pagingEnabled is false, super is never called and the event
        // is reported as unhandled.
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    /**
     * ViewPager.addOnPageChangeListener under the minified name the annotation screen calls.
     */
    public void b(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
