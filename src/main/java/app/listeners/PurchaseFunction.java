/*
 * Runs one of five callbacks for the in-app purchase screen, chosen by the type code given at
 * construction. Code 0 rebuilds the activity's plan map from a list of billing ProductDetails and
 * refreshes the plan adapter. Code 1 reports a purchase result from a Boolean and message pair.
 * Codes 2 and 3 hide the loader and finish the screen with a success or failure flag. Any other
 * code shows the price and details text for a chosen SubscriptionProductModel. Each branch reads
 * activity state such as the adapter, binding or preference manager, which must already be set.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.SubscriptionProductModel;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.InAppPurchaseActivity;
import com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.SubscriptionPlanAdapter;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.Pair;
import kotlin.Unit;
import logging.Logger2;
import app.model.CampaignModel;
import app.strings.StringHelper;
import kotlin.text.StringsKt;
import app.ui.binding.SubscriptionContentBinding;
import app.utils.PreferenceManager;
import logging.CompositeLogger;
import reflection.FunctionBase;

public final class PurchaseFunction extends FunctionBase implements Function1 {
  /**
   * Picks which branch invoke runs and fixes the type its argument must have: List, Pair, String,
   * String or SubscriptionProductModel.
   */
  public final int $type;
  public final InAppPurchaseActivity $activity;

  public PurchaseFunction(InAppPurchaseActivity activity, int i) {
    super(1);
    this.$type = i;
    this.$activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    InAppPurchaseActivity inAppPurchaseActivity = this.$activity;
    switch (this.$type) {
      case 0:
        List list = (List) obj;
        inAppPurchaseActivity.hideLoader();
        Logger2 logger = CompositeLogger.logger;
        String string = StringHelper.concat("Available Products: ", list.size());
        String tag = inAppPurchaseActivity.tag;
        Logger2.debug(tag, string);
        HashMap planMap = inAppPurchaseActivity.planMap;
        // The map is cleared first so that plans missing from the new list disappear. Products
        // that share an id leave only the last one, since each is put under its product id.
        planMap.clear();
        for (ProductDetails productDetails : (List<ProductDetails>) list) {
          Logger2 logger2 = CompositeLogger.logger;
          Logger2.debug(tag, "Product Details " + productDetails);
          ArrayList offers = productDetails.subscriptionOfferDetails;
          SubscriptionOfferDetails offer;
          PricingPhases phases;
          ArrayList phaseList;
          PricingPhase phase;
          String str;
          // The price comes from the first pricing phase of the last offer. If any link in that
          // chain is null or empty, the price is the empty string.
          if (offers == null || (offer = (SubscriptionOfferDetails) CollectionsKt.lastOrNull(offers)) == null || (phases = offer.pricingPhases) == null
              || (phaseList = phases.pricingPhaseList) == null || (phase = (PricingPhase) CollectionsKt.firstOrNull(phaseList)) == null
              || (str = phase.formattedPrice) == null) {
            str = "";
          }
          PreferenceManager preferenceManager = inAppPurchaseActivity.preferenceManager;
          if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
          }
          // A stored campaign JSON, when present, is parsed into a CampaignModel with Gson. When
          // it is absent, null is passed on.
          String string2 = preferenceManager.prefs.getString("CAMPAIGN_MODEL", null);
          android.support.v4.media.session.a_2.J(string2 != null ? new Gson().fromJson(string2, CampaignModel.class) : null);
          PreferenceManager preferenceManager2 = inAppPurchaseActivity.preferenceManager;
          if (preferenceManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
          }
          Intrinsics.checkNotNull(Boolean.FALSE);
          preferenceManager2.prefs.getBoolean("IS_CAMPAIGN_ACTIVE", false);
          String str2 = productDetails.productId;
          Intrinsics.checkNotNullExpressionValue(str2, "getProductId(...)");
          // Every ".00" in the price is removed, so "$4.00" becomes "$4" and "$4.99" stays as it
          // is.
          String strQ0 = StringsKt.replace(str, ".00", "", false);
          String str3 = productDetails.name;
          Intrinsics.checkNotNullExpressionValue(str3, "getName(...)");
          planMap.put(str2, new SubscriptionProductModel(strQ0, str3, false, productDetails, false, null));
        }
        SubscriptionPlanAdapter recyclerAdapter = inAppPurchaseActivity.adapter;
        if (recyclerAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The adapter is refreshed once after the whole list is processed, not once per product.
        recyclerAdapter.notifyDataSetChanged();
        // A non-null purchaseReason from the view model is shown as an error after the plans load.
        String str4 = ((PricingViewModel) inAppPurchaseActivity.viewModel.getValue()).purchaseReason;
        if (str4 != null) {
          inAppPurchaseActivity.showErrorSnackbar(str4);
        }
        break;
      case 1:
        Pair pair = (Pair) obj;
        boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
        Object message = pair.getSecond();
        // The first element is the success flag and the second is the message text. A failure also
        // clears the adapter's selected product so that no plan stays chosen.
        if (booleanValue) {
          inAppPurchaseActivity.showSuccessSnackbar((String) message);
        } else {
          SubscriptionPlanAdapter planAdapter = inAppPurchaseActivity.adapter;
          if (planAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }
          planAdapter.selectedProductId = null;
          inAppPurchaseActivity.showErrorSnackbar((String) message);
        }
        SubscriptionPlanAdapter recyclerAdapter2 = inAppPurchaseActivity.adapter;
        if (recyclerAdapter2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        // The refresh runs for both outcomes, so the adapter redraws after a success as well as
        // after a failure.
        recyclerAdapter2.notifyDataSetChanged();
        break;
      // Codes 2 and 3 differ only in the flag passed to finishWithResult: true for 2 and false for
      // 3.
      case 2:
        String str6 = (String) obj;
        inAppPurchaseActivity.hideLoader();
        inAppPurchaseActivity.finishWithResult(str6, true);
        break;
      case 3:
        String str7 = (String) obj;
        inAppPurchaseActivity.hideLoader();
        inAppPurchaseActivity.finishWithResult(str7, false);
        break;
      default:
        SubscriptionProductModel subscriptionProductModel = (SubscriptionProductModel) obj;
        Intrinsics.checkNotNullParameter(subscriptionProductModel, "model");
        String str8 = subscriptionProductModel.getProductDetails().productId;
        // The switch matches the id's hashCode first and then confirms with equals, so each case
        // acts only on its exact id. An id that matches none of the three leaves the price and
        // details text unchanged.
        switch (str8.hashCode()) {
          case 50441251:
            if (str8.equals("com.ralvalin.quick_scan_1_year")) {
              SubscriptionContentBinding yearBinding = inAppPurchaseActivity.binding;
              if (yearBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              // For the yearly id, the amount is formatted into the per-year price string and
              // passed to showPlanDetails with the label "1 Year", and the details text is set to
              // the yearly description. A null binding throws
              // UninitializedPropertyAccessException.
              yearBinding.priceText.setText(inAppPurchaseActivity.getResources().getString(R.string.money_per_year_string_literal, subscriptionProductModel.getAmount()));
              InAppPurchaseActivity.showPlanDetails(inAppPurchaseActivity, "1 Year", subscriptionProductModel.getAmount());
              SubscriptionContentBinding yearBinding2 = inAppPurchaseActivity.binding;
              if (yearBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              yearBinding2.detailsText.setText(inAppPurchaseActivity.getString(R.string.sub_details_yearly));
            }
            break;
          case 1552907098:
            if (str8.equals("com.ralvalin.quick_scan_1_month")) {
              SubscriptionContentBinding monthBinding = inAppPurchaseActivity.binding;
              if (monthBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              // The monthly and quarterly branches take the same three steps with their own string
              // resources and labels.
              monthBinding.priceText.setText(inAppPurchaseActivity.getResources().getString(R.string.money_per_month_string_literal, subscriptionProductModel.getAmount()));
              InAppPurchaseActivity.showPlanDetails(inAppPurchaseActivity, "1 Month", subscriptionProductModel.getAmount());
              SubscriptionContentBinding monthBinding2 = inAppPurchaseActivity.binding;
              if (monthBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              monthBinding2.detailsText.setText(inAppPurchaseActivity.getString(R.string.sub_details_monthly));
            }
            break;
          case 86133271:
            if (str8.equals("com.ralvalin.quick_scan_3_months")) {
              SubscriptionContentBinding quarterBinding = inAppPurchaseActivity.binding;
              if (quarterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              quarterBinding.priceText.setText(inAppPurchaseActivity.getResources().getString(R.string.money_per_quarter_string_literal, subscriptionProductModel.getAmount()));
              InAppPurchaseActivity.showPlanDetails(inAppPurchaseActivity, "3 Months", subscriptionProductModel.getAmount());
              SubscriptionContentBinding quarterBinding2 = inAppPurchaseActivity.binding;
              if (quarterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              quarterBinding2.detailsText.setText(inAppPurchaseActivity.getString(R.string.sub_details_quarterly));
            }
            break;
        }
        break;
    }
    return Unit.INSTANCE;
  }
}
