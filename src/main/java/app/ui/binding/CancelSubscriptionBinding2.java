/*
 * Binds the cancel-subscription screen's layout to its activity. The constructor collects the
 * views into slots keyed by viewIdLookup, tags the root with this binding and calls h(), which
 * marks the listener bit dirty. The next c() pass attaches two click listeners that both lead to
 * onClick with a source id. onClick then acts on the activity variable, either going back or
 * opening the store's subscription page. dirtyFlags is the state shared by h(), f() and c(), and
 * all three read and write it under this object's lock.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CancelSubscriptionActivity;

import app.listeners.BaseActivity;

public final class CancelSubscriptionBinding2 extends CancelSubscriptionBinding
        implements listeners.ClickHandler {

    /**
     * Maps layout view ids to array slots; slots 3, 5 and 9 are the ones the private constructor
     * casts to the toolbar, the scroll view and the steps list.
     */
    public static final SparseIntArray viewIdLookup;
    public long dirtyFlags;
    /**
     * The screen the layout's click expressions call back into (its binding variable).
     */
    public CancelSubscriptionActivity activity;
    public final com.google.android.material.datepicker.w_2 backClickListener;
    public final com.google.android.material.datepicker.w_2 endClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdLookup = sparseIntArray;
        sparseIntArray.put(com.ralvalin.quick_scan.R.id.toolBar, 3);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvToolbarTitle, 4);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.scrollView, 5);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.guideStart, 6);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.guideEnd, 7);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.tvLabelToCancelSub, 8);
        viewIdLookup.put(com.ralvalin.quick_scan.R.id.rv_steps, 9);
    }

    public CancelSubscriptionBinding2(View view) {
        // The count 10 is one more than the highest slot in viewIdLookup (9), and it covers slots
        // 0 to 9, which the private constructor reads.
        this(view, y1.m_2.j(view, 10, null, viewIdLookup));
    }

    // Builds the binding from the views found in the layout
    private CancelSubscriptionBinding2(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[2], (ConstraintLayout) objArr[0],
                (ShapeableImageView) objArr[1], (RecyclerView) objArr[9], (ScrollView) objArr[5],
                (MaterialToolbar) objArr[3]);
        // All bits stay set until h() below replaces them with the single listener bit.
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.clLayout.setTag(null);
        this.ivOcrContainerStart.setTag(null);
        view.setTag(com.ralvalin.quick_scan.R.id.dataBinding, this);
        // Built with 1 and 2, the same numbers onClick branches on for going back and for the
        // store page.
        this.backClickListener = new com.google.android.material.datepicker.w_2(1, 1, this);
        this.endClickListener = new com.google.android.material.datepicker.w_2(2, 1, this);
        // Runs after both listeners exist, because the bit it sets makes the next c() attach them
        // to the views.
        h();
    }

    // sourceId 1 goes back, 2 opens the store's subscription page
    @Override
    public final void onClick(View view, int sourceId) {
        // Any source id other than 1 or 2 falls through both branches and does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CancelSubscriptionActivity cancelSubscriptionActivity = this.activity;
                // With no activity bound yet, the click is ignored.
                if (cancelSubscriptionActivity != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/account/subscriptions?id=com.ralvalin.quick_scan"));
                        // resolveActivity returns null when no installed app can handle the VIEW
                        // intent; the error snackbar is shown instead of starting it.
                        if (intent.resolveActivity(cancelSubscriptionActivity.getPackageManager()) != null) {
                            cancelSubscriptionActivity.startActivity(intent);
                        } else {
                            cancelSubscriptionActivity.showErrorSnackbar(cancelSubscriptionActivity.getString(com.ralvalin.quick_scan.R.string.browser_not_found));
                        }
                    } catch (Exception | Error e) {
                        // Any exception or error while building or starting the intent ends in the
                        // same browser-not-found message rather than propagating out of the click.
                        cancelSubscriptionActivity.showErrorSnackbar(cancelSubscriptionActivity.getString(com.ralvalin.quick_scan.R.string.browser_not_found));
                    }
                }
            }
        } else {
            // The activity is widened to BaseActivity for the back action, with the same null
            // check.
            BaseActivity baseActivity = this.activity;
            if (baseActivity != null) {
                baseActivity.onBackPressed();
            }
        }
    }

    @Override
    public final void c() {
        long flags;
        // Copies and clears the flags in one locked step, so a bit set after the clear stays set
        // for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after h() the flags are 2, and 2 & 2 is nonzero, so both listeners are
        // attached; a later pass with flags 0 skips this.
        if ((flags & 2) != 0) {
            this.cancelButton.setOnClickListener(this.endClickListener);
            this.ivOcrContainerStart.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // True while any bit is set, for example 2 right after h(), until c() clears it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces any previous value, including the -1 from the constructor, before l() is
            // called.
            this.dirtyFlags = 2L;
        }
        l();
    }

    @Override
    public final boolean k(int localFieldId, int i2, Object obj) {
        // No observed fields exist here, so every change report is declined.
        return false;
    }

    /**
     * Asks for a rebind; public so the screen can apply its variable at once.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
