package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's BillingClient (Play Billing is not served here). It plays the
 * store for this app on this machine: it connects, lists the subscriptions of its catalogue that a
 * query asks for, with their offers and prices, and answers every purchase query with no purchase;
 * a purchase flow ends as not purchased (USER_CANCELED). Only test code may mark a product paid,
 * through the package-private paidProductId. Listeners are called on the main thread, as the store
 * calls them.
 */
public class BillingClient {

    /** The response codes of the store. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int NETWORK_ERROR = 12;
    }

    /**
     * The store's subscription catalogue: product id, name, base plan id, billing period (ISO 8601)
     * and price in micros of US dollars.
     */
    private static final String[][] CATALOGUE = {
        {"com.ralvalin.quick_scan_1_month", "1 Month", "monthly", "P1M", "2990000"},
        {"com.ralvalin.quick_scan_3_months", "3 Months", "quarterly", "P3M", "6990000"},
        {"com.ralvalin.quick_scan_1_year", "1 Year", "yearly", "P1Y", "19990000"},
    };

    /** Set by test code only: the product the user owns; null means nothing is paid. */
    static volatile String paidProductId;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with the catalogue entries whose id and type the query names, in query order. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (String[] entry : CATALOGUE) {
                if (entry[0].equals(product.productId) && "subs".equals(product.productType)) {
                    found.add(details(entry));
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /** The older form of the call below, taking the product type itself ("subs" or "inapp"). */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), responseListener);
    }

    /** Answers with the purchases of the type asked for: none, unless a test marked one paid. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        String paid = paidProductId;
        if (paid != null && "subs".equals(params.productType)) {
            purchases.add(purchase(paid));
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Checks the flow's product and offer against the catalogue and ends the flow: not purchased
     * (USER_CANCELED), or purchased when a test marked that product paid.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        boolean offerFound = false;
        for (ProductDetails.SubscriptionOfferDetails offer : item.productDetails.subscriptionOfferDetails) {
            offerFound |= offer.offerToken.equals(item.offerToken);
        }
        if (!offerFound) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token.");
        }
        String productId = item.productDetails.productId;
        if (productId.equals(paidProductId)) {
            ArrayList<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase(productId));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not completed."), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    /** Builds a product's details from its catalogue entry, its price formatted as in the US store. */
    private static ProductDetails details(String[] entry) {
        long micros = Long.parseLong(entry[4]);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance("USD"));
        ArrayList<ProductDetails.PricingPhase> phases = new ArrayList<>();
        phases.add(new ProductDetails.PricingPhase(format.format(micros / 1_000_000.0), micros, "USD", entry[3]));
        String offerToken = Base64.getEncoder().encodeToString((entry[0] + ":" + entry[2]).getBytes(StandardCharsets.UTF_8));
        ArrayList<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new ProductDetails.SubscriptionOfferDetails(entry[2], offerToken, new ProductDetails.PricingPhases(phases)));
        return new ProductDetails(entry[0], "subs", entry[1], offers);
    }

    private Purchase purchase(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.nameUUIDFromBytes(productId.getBytes(StandardCharsets.UTF_8)));
            json.put("packageName", context.getPackageName());
            json.put("productIds", new JSONArray().put(productId));
            json.put("purchaseState", 0);
            json.put("purchaseToken", "token." + productId);
            json.put("acknowledged", false);
            json.put("autoRenewing", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
