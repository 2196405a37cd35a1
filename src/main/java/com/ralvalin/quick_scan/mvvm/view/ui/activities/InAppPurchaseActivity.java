/*
 * Presents subscription plans from the billing helper in a list and lets the user buy, restore, or
 * open the privacy policy and terms pages. onCreate builds the plan adapter from planMap and the
 * stored active subscription id, then subscribes to the helper's purchase, product, SKU and error
 * streams. After that it either queries subscriptions on a ready billing client or connects the
 * client on the IO dispatcher. The screen ends through finishWithResult, which either moves on to
 * the home screen when it was opened from the start-up flow or returns a result code to the
 * caller.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import logging.Logger2;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel;

import app.listeners.BaseActivity;
import app.listeners.HiltActivityBase;
import app.listeners.InAppPurchaseObserveJob;
import app.listeners.ObserverAdapter;
import app.listeners.PurchaseFunction;
import app.listeners.RepositorySupplier;
import app.listeners.SubscriptionActionHandler;
import app.listeners.ViewModelStoreSupplier;

import app.adapter.SubscriptionPlanAdapter;

import logging.CompositeLogger;

import helpers.CollectionUtils;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.billing.BillingHelper;
import app.billing.ConnectCoroutine;

import reflection.Reflection;

import app.ui.binding.SubscriptionContentBinding;

import viewcompat.InsetsCompat;
import viewcompat.ViewRegistry;

import kotlinx.coroutines.Dispatchers;

import app.utils.PreferenceManager;
import app.utils.AppUtils;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.LifecycleOwnerKt;

public final class InAppPurchaseActivity extends HiltActivityBase {

    public final String TAG;

    /**
     * The log tag and the plan adapter under the names the purchase listeners read.
     */
    public final String tag;
    public SubscriptionPlanAdapter adapter;

    /**
     * Read by the click handler before it touches this class, so its static state is set up first.
     */
    public static int DEFAULT_MODE;

    public final ViewModelLazy viewModel;

    public BillingHelper billingHelper;

    public boolean isPurchasing;

    /**
     * Handed to the plan adapter in onCreate.
     */
    public final HashMap planMap;

    /**
     * Holds the shared preferences that onBackPressed uses to remember the first back press.
     */
    public PreferenceManager preferenceManager;

    /**
     * Refers to the same adapter instance as adapter, because onCreate sets both fields together.
     */
    public SubscriptionPlanAdapter subscriptionAdapter;

    public SubscriptionContentBinding binding;

    public InAppPurchaseActivity() {
        super(6);
        // Reads the logger companion before the tag is built
        Logger2 logger = CompositeLogger.logger;
        TAG = Logger2.makeTag("InAppPurchaseActivity");
        tag = TAG;
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 10);
        viewModel = new ViewModelLazy(Reflection.getKotlinClass(PricingViewModel.class), new ViewModelStoreSupplier(this, 11), factoryProducer, new RepositorySupplier(this, 5));
        planMap = new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SubscriptionContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_in_app_purchase);

        // The stored active subscription id is null when none has been saved, and the adapter
        // receives it either way.
        String string = getBillingHelper().settings.prefs.getString("ACTIVE_SUBSCRIPTION_ID", null);
        SubscriptionPlanAdapter subscriptionPlanAdapter = new SubscriptionPlanAdapter(this, this.planMap, string, new PurchaseFunction(this, 4));
        this.subscriptionAdapter = subscriptionPlanAdapter;
        this.adapter = subscriptionPlanAdapter;
        binding.plansList.setAdapter(subscriptionPlanAdapter);

        // The observe job runs in the lifecycle scope, so it ends when the activity is destroyed.
        CollectionUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new InAppPurchaseObserveJob(this, null), 3);

        // Purchases, product details, SKU details and error messages each go to PurchaseFunction
        // cases 0 to 3, while case 4 is the callback given to the plan adapter.
        getBillingHelper().purchases.e(this, new ObserverAdapter(5, new PurchaseFunction(this, 0)));
        getBillingHelper().productDetails.e(this, new ObserverAdapter(5, new PurchaseFunction(this, 1)));
        getBillingHelper().skuDetails.e(this, new ObserverAdapter(5, new PurchaseFunction(this, 2)));
        getBillingHelper().errorMessages.e(this, new ObserverAdapter(5, new PurchaseFunction(this, 3)));

        // Back, continue, restore, info, privacy policy and terms of use map to
        // SubscriptionActionHandler cases 0 to 5, in that order.
        CollectionUtils.setClickAction(binding.tvBack, this, new SubscriptionActionHandler(this, 0));

        CollectionUtils.setClickAction(binding.btnContinuePurchaseButton, this, new SubscriptionActionHandler(this, 1));

        CollectionUtils.setClickAction(binding.btnRestore, this, new SubscriptionActionHandler(this, 2));

        CollectionUtils.setClickAction(binding.ivSubscriptionInfo, this, new SubscriptionActionHandler(this, 3));

        CollectionUtils.setClickAction(binding.tvPrivacyPolicy, this, new SubscriptionActionHandler(this, 4));

        CollectionUtils.setClickAction(binding.tvTermsOfUse, this, new SubscriptionActionHandler(this, 5));

        // The price line starts with the text for no plan selected.
        binding.priceText.setText(getResources().getString(R.string.in_app_none_of_the_buttons_selected_string_literal));
        com.bumptech.glide.d_2.K(getWindow(), false);

        InsetsListener insetsListener = new InsetsListener(7, this);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(binding.headingLayout, insetsListener);
        Dialog dialog = AppUtils.currentDialog;
        AppUtils.applyWindowSettings(this);
        // Reuse a ready billing client, otherwise connect in the background
        if (!getBillingHelper().billingClient.isReady()) {
            BillingHelper billingHelper = getBillingHelper();
            // The connection runs in a scope built on the IO dispatcher rather than in the
            // activity's lifecycle scope.
            CollectionUtils.launch(CollectionUtils.scopeOf(Dispatchers.getIO()), null, 0, new ConnectCoroutine(billingHelper, false, null), 3);
        } else {
            getBillingHelper().querySubscriptions();
            BillingHelper.retryConnection(getBillingHelper(), 2);
        }
    }

    /**
     * Opens the link in a browser, but only when a network is available. A missing handler, a
     * SecurityException, or any other Exception or Error all lead to the browser-not-found
     * snackbar. Without a network the no-internet message is shown and no intent is built.
     */
    public static final void openUrl(InAppPurchaseActivity activity, String str) {
        if (BaseActivity.isNetworkAvailable(activity)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                // Checking for a handler first avoids calling startActivity when no app can open
                // the link, since that call would throw.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    activity.showErrorSnackbar(activity.getString(R.string.browser_not_found));
                }
                return;
            } catch (SecurityException unused) {
                activity.showErrorSnackbar(activity.getString(R.string.browser_not_found));
                return;
            } catch (Exception | Error unused2) {
                activity.showErrorSnackbar(activity.getString(R.string.browser_not_found));
                return;
            }
        }
        activity.showErrorSnackbar(activity.getResources().getString(R.string.no_internet_message));
    }

    /**
     * privacyText receives the plan name, termsText the price, and lengthText the fixed
     * description text.
     */
    public static final void showPlanDetails(InAppPurchaseActivity activity, String planName, String planPrice) {
        activity.binding.privacyText.setText(activity.getString(R.string.sub_plan, planName));
        activity.binding.termsText.setText(activity.getString(R.string.sub_price, planPrice));
        activity.binding.lengthText.setText(activity.getString(R.string.sub_description));
    }

    public final BillingHelper getBillingHelper() {
        return this.billingHelper;
    }

    /**
     * reason is stored as PURCHASE_REASON even when it is null, as it is when onBackPressed calls
     * this. Success gives result code -1 (RESULT_OK) and anything else 0 (RESULT_CANCELED).
     */
    public final void finishWithResult(String reason, boolean isSuccess) {
        String fromScreen = ((PricingViewModel) viewModel.getValue()).fromScreen;
        // Opened from the start-up flow: continue to the home screen
        if (fromScreen != null && fromScreen.equals("IS_FROM_INIT")) {
            this.startActivity(new Intent(this, HomeActivity.class));
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, so back does not return into the start-up flow.
            this.finishAffinity();
        } else {
            int resultCode = isSuccess ? -1 : 0;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("PURCHASE_REASON", reason);
            this.setResult(resultCode, resultIntent);
            this.finish();
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        // Once the flag is set, back follows the normal dispatcher path; on the very first press
        // the flag is recorded and the screen closes with a cancelled result and no reason.
        if (this.preferenceManager.prefs.getBoolean("firstTimeInAPPShow", false)) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            // First back press is remembered and closes the screen without a purchase
            SharedPreferences.Editor editor = this.preferenceManager.prefs.edit();
            editor.putBoolean("firstTimeInAPPShow", true);
            editor.apply();
            finishWithResult(null, false);
        }
    }

    /**
     * Closes the loading dialog once the plans or a purchase result arrive.
     */
    public final void hideLoader() {
        dismissProgress();
    }
}
