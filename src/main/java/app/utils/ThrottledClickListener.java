/*
 * Click listener that hides the keyboard on every click but runs its action only when at least
 * intervalMillis have passed since the last run finished.
 */
package app.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final Context context;
    public final long intervalMillis;
    public final Function0 action;

    public ThrottledClickListener(Context context, long interval, Function0 action) {
        this.context = context;
        this.intervalMillis = interval;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        AppUtils.hideKeyboard(this.context, v);
        // Example with an interval of 1000: if the last run ended at 5000, a click at 5600 is
        // ignored and keeps 5000, while a click at 6100 runs.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.action.invoke();
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
