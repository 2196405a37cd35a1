/*
 * Zero-argument actions for the in-app purchase screen, each tied to a fixed mode. The actions
 * are: close without a result, buy the selected plan, retry the billing connection, expand or
 * collapse plan details, and open the privacy policy or terms page. invoke always delegates to
 * handleAction. Buying and toggling both read the adapter's selected product id, look it up in the
 * activity's planMap, and show an error snackbar when the selection is incomplete.
 */
package app.listeners;

import android.transition.TransitionManager;
import android.view.View;

import app.adapter.SubscriptionPlanAdapter;
import app.billing.BillingHelper;
import app.billing.LaunchBillingFlow;
import app.ui.binding.SubscriptionContentBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.SubscriptionProductModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import concurrency.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import com.android.billingclient.api.ProductDetails;
import reflection.FunctionBase;
import kotlin.Unit;

public final class SubscriptionActionHandler extends FunctionBase implements Function0 {
    /**
     * Chosen at construction: 0 close, 1 buy, 2 retry, 3 toggle details, 4 privacy policy, and
     * anything else terms of use.
     */
    public final int mode;
    public final InAppPurchaseActivity activity;

    public SubscriptionActionHandler(InAppPurchaseActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                handleAction();
                return unit;
            case 1:
                handleAction();
                return unit;
            case 2:
                handleAction();
                return unit;
            case 3:
                handleAction();
                return unit;
            case 4:
                handleAction();
                return unit;
            default:
                handleAction();
                return unit;
        }
    }

    public void handleAction() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                int defaultMode = InAppPurchaseActivity.DEFAULT_MODE;
                // Finishes through finishWithResult with null data and false.
                activity.finishWithResult(null, false);
                return;
            case 1:
                SubscriptionPlanAdapter adapter = activity.subscriptionAdapter;
                Unit result = null;
                // An adapter that is not yet set throws UninitializedPropertyAccessException
                // instead of showing the snackbar.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Purchase needs a product id, a base plan id and a plan found in planMap. The
                    // Unit locals act as flags so that exactly one select-a-plan snackbar shows
                    // for whichever piece is missing. No product id clears unit; no base plan id
                    // leaves result null at the second check; no plan leaves result null at the
                    // first check. With all three present, no snackbar appears.
                    String subscriptionId = adapter.selectedProductId;
                    if (subscriptionId != null) {
                        String basePlanId = adapter.selectedBasePlanId;
                        if (basePlanId != null) {
                            SubscriptionProductModel selectedPlan = (SubscriptionProductModel)activity.planMap.get(subscriptionId);
                            if (selectedPlan != null) {
                                InAppPurchaseActivity activity = this.activity;
                                BillingHelper billingHelper = activity.getBillingHelper();
                                ProductDetails productDetails = selectedPlan.getProductDetails();
                                Intrinsics.checkNotNullParameter(productDetails, "productDetails");
                                // The billing flow starts in a new IO coroutine scope with the
                                // chosen base plan id and the plan's ProductDetails.
                                // checkNotNullParameter throws first if the plan has no details.
                                CollectionUtils.launch(CollectionUtils.createScope(Dispatchers.getIO()), null, 0, new LaunchBillingFlow(billingHelper, basePlanId, productDetails, activity, null), 3);
                                result = unit;
                            }
                            if (result == null) {
                                this.activity.showErrorSnackbar(this.activity.getString(R.string.message_select_plan_to_continue));
                            }
                            result = unit;
                        }
                        if (result == null) {
                            this.activity.showErrorSnackbar(this.activity.getString(R.string.message_select_plan_to_continue));
                        }
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        activity.showErrorSnackbar(activity.getString(R.string.message_select_plan_to_continue));
                    }
                    return;
                }
            case 2:
                // Retries the billing connection, passing 3 to retryConnection unchanged.
                BillingHelper.retryConnection(activity.getBillingHelper(), 3);
                return;
            case 3:
                SubscriptionPlanAdapter adapter2 = activity.subscriptionAdapter;
                Unit toggleResult = null;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    String selectedProductId1 = adapter2.selectedProductId;
                    if (selectedProductId1 != null) {
                        // Toggling needs only a product id and its plan. If either is missing, one
                        // error_sub_info snackbar is shown.
                        SubscriptionProductModel selectedPlan1 = (SubscriptionProductModel)activity.planMap.get(selectedProductId1);
                        if (selectedPlan1 != null) {
                            InAppPurchaseActivity toggleActivity = activity;
                            SubscriptionContentBinding toggleBinding = toggleActivity.binding;
                            if (toggleBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // beginDelayedTransition is called before the visibility change, so
                            // that change is animated. If isPurchasing is true, the details are
                            // hidden and the arrow turns to 0 degrees. If it is false, the details
                            // are shown and the arrow turns to 180 degrees over 200 ms. The flag
                            // is flipped afterwards, so each tap reverses the previous one.
                            TransitionManager.beginDelayedTransition(toggleBinding.planDetailsLayout);
                            toggleBinding.planDetailsLayout.setVisibility(toggleActivity.isPurchasing ? View.GONE : View.VISIBLE);
                            toggleBinding.expandArrow.animate().setDuration(200L).rotation(toggleActivity.isPurchasing ? 0.0F : 180.0F);
                            toggleActivity.isPurchasing ^= true;
                            toggleResult = unit;
                        }
                        if (toggleResult == null) {
                            this.activity.showErrorSnackbar(this.activity.getString(R.string.error_sub_info));
                        }
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        activity.showErrorSnackbar(activity.getString(R.string.error_sub_info));
                    }
                    return;
                }

            case 4:
                // Both links open through openUrl; mode 4 opens the privacy policy page and any
                // other mode the terms page.
                InAppPurchaseActivity.openUrl(activity, "https://appvendor.example/privacy-policy");
                return;
            default:
                InAppPurchaseActivity.openUrl(activity, "https://appvendor.example/terms-of-use");
                return;
        }
    }
}
