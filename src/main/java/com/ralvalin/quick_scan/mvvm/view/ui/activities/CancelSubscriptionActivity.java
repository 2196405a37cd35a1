/*
 * Shows the steps for cancelling a subscription as a vertical list. It binds the layout, hands the
 * activity to it as a binding variable, and fills a RecyclerView through CancelStepsAdapter from a
 * fixed list of string resource ids.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.BaseActivity;

import app.adapter.CancelStepsAdapter;

import common.CollectionUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.ui.binding.CancelSubscriptionBinding;
import app.ui.binding.CancelSubscriptionBinding2;

import viewcompat.ViewInsets;
import viewcompat.ViewCompatRegistry;

import app.utils.AppUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class CancelSubscriptionActivity extends BaseActivity {
    public static final int $stable;
    public CancelSubscriptionBinding binding;
    /**
     * String resource ids in display order. The adapter receives this list, so the order here is
     * the order on screen.
     */
    public final ArrayList instructionSteps = CollectionUtils.arrayListOf(new Integer[]{Integer.valueOf(com.ralvalin.quick_scan.R.string.open_phone_playstore), Integer.valueOf(com.ralvalin.quick_scan.R.string.check_signed_in_correct_accont), Integer.valueOf(com.ralvalin.quick_scan.R.string.tap_menu_subscriptions), Integer.valueOf(com.ralvalin.quick_scan.R.string.select_subscription_cancel), Integer.valueOf(com.ralvalin.quick_scan.R.string.tap_cancel_subscription), Integer.valueOf(com.ralvalin.quick_scan.R.string.follow_the_instructions)});

    static {
        $stable = 0;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding llBAckDoc = DataBindingUtil.setContentView(this, com.ralvalin.quick_scan.R.layout.activity_cancel_subscription);
        Intrinsics.checkNotNullExpressionValue(llBAckDoc, "setContentView(...)");
        CancelSubscriptionBinding2 cancelSubscriptionBinding = (CancelSubscriptionBinding2) (this.binding = (CancelSubscriptionBinding) llBAckDoc);
        // Hands this activity to the layout as its binding variable
        cancelSubscriptionBinding.activity = this;
        // Marks the variable as changed, under the binding's lock, then notifies and requests a
        // rebind, so that the layout expressions are evaluated again with this activity.
        synchronized (cancelSubscriptionBinding) {
            cancelSubscriptionBinding.dirtyFlags |= 1L;
        }
        cancelSubscriptionBinding.notifyPropertyChanged(2);
        cancelSubscriptionBinding.requestRebind();
        d_2.K(getWindow(), false);
        CancelSubscriptionBinding cancelSubscriptionBinding2 = this.binding;
        if (cancelSubscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        InsetsListener insetsListener = new InsetsListener(3, this);
        WeakHashMap weakHashMap = ViewCompatRegistry.registry;
        ViewInsets.setOnApplyWindowInsetsListener(cancelSubscriptionBinding2.contentLayout, insetsListener);
        Dialog dialog = AppUtils.dialog;
        AppUtils.applySystemBars(this);
        CancelSubscriptionBinding cancelSubscriptionBinding3 = this.binding;
        if (cancelSubscriptionBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cancelSubscriptionBinding3.planList.setAdapter(new CancelStepsAdapter(this, this.instructionSteps));
        CancelSubscriptionBinding cancelSubscriptionBinding4 = this.binding;
        if (cancelSubscriptionBinding4 != null) {
            // Orientation 1 is vertical and the list is not reversed, so the steps read from top
            // to bottom.
            cancelSubscriptionBinding4.planList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
