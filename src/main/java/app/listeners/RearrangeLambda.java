/*
 * One callback class with several behaviours for RearrangePageActivity, chosen by index. With
 * index 0, a() creates the page adapter, wired to a CallbackHandler with code 1. With index 1, a()
 * triggers the activity's back press. Any other index returns a result: an Intent carrying the
 * view model's ORIGINAL_URIS and the adapter's CROP_POINTS is set with -1 and the activity
 * finishes.
 */
package app.listeners;

import android.content.Intent;

import com.ralvalin.quick_scan.mvvm.view.ui.activities.RearrangePageActivity;

import app.adapter.RearrangePageAdapter;

public final class RearrangeLambda extends ke.j_2 implements je.a_2 {
    /**
     * Fixed at construction; both a() and onBack switch on it, so its value decides the whole
     * behaviour.
     */
    public final int index;
    public final RearrangePageActivity activity;

    public RearrangeLambda(RearrangePageActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        xd.j_2 unit = xd.j_2.a;
        switch (index) {
            case 0:
                RearrangePageActivity activity = this.activity;
                CallbackHandler callback = new CallbackHandler(1, activity);
                return new RearrangePageAdapter(activity, callback);
            case 1:
                onBack();
                return unit;
            default:
                onBack();
                return unit;
        }
    }

    /**
     * onBack switches on index again. Only 1 gives a plain back press; every other value, 0
     * included, takes the return-result path.
     */
    public final void onBack() {
        int index = this.index;
        RearrangePageActivity activity = this.activity;
        switch (index) {
            case 1:
                activity.onBackPressed();
                return;
            default:
                int i = RearrangePageActivity.DEFAULT_INDEX;
                activity.getClass();
                Intent intent = new Intent();
                intent.putExtra("ORIGINAL_URIS", activity.getViewModel().originalUris);
                // The crop points come from the adapter, not the view model, so they reflect the
                // order the user arranged.
                intent.putExtra("CROP_POINTS", ((RearrangePageAdapter) activity.adapter.getValue()).cropPoints);
                // -1 is Activity.RESULT_OK, the code the receiving ResultHandler checks before
                // reading the extras.
                activity.setResult(-1, intent);
                activity.finish();
                return;
        }
    }

}
