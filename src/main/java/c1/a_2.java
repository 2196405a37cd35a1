package c1;

import android.app.Activity;

import app.utils.AppUtils;

/**
 * A task run on an activity's UI thread, chosen by kind: 1 dismisses the progress dialog.
 */
public final class a_2 implements Runnable {
    public final Activity activity;
    public final int kind;

    public a_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            AppUtils.dismissProgress(activity);
        }
    }
}
