/*
 * Connects the app to the Play billing client, asks the store for three subscription products and
 * hands purchase callbacks to background coroutines. The constructor first builds the holders,
 * then the BillingClient with itself as purchase listener, then launches ConnectCoroutine on the
 * IO dispatcher. That coroutine starts the connection, BillingSetupListener reacts to the setup
 * result, and on success querySubscriptions runs. Screens read results through errorMessage,
 * state, the paging holders and eventFlow; each read-only field and its Mutable twin name the same
 * object. retryCount is shared: ConnectCoroutine raises it and BillingSetupListener clears it.
 */
package app.billing;

import android.app.Application;

import androidx.lifecycle.k0_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.camera.CallbackDispatcher;

import kotlinx.coroutines.channels.Channel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;

import helpers.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logging.Logger2;

import logging.CompositeLogger;

import paging.PagingControl;

import app.utils.NetworkHelper;
import app.utils.PreferenceManager;

public final class BillingHelper implements PurchasesUpdatedListener {
    public String currentProductId;
    /**
     * Connection attempts since the last OK setup; ConnectCoroutine raises it before each
     * startConnection and stops starting once it passes 900, and BillingSetupListener sets it back
     * to 0.
     */
    public volatile int retryCount;
    public final NetworkHelper connectivity;
    public final Channel eventChannel;
    public final Flow eventFlow;
    /**
     * errorMessage and errorMessages are one object; the billing classes hand their user-facing
     * error strings to it.
     */
    public final k0_2 errorMessage;
    public final k0_2 errorMessages;
    public final String tag;
    public final Application application;
    public final PreferenceManager settings;
    public final PagingControl productDetails;
    public final PagingControl productDetailsMutable;
    /**
     * The three subscription ids querySubscriptions asks for, in a fixed order.
     */
    public final List productIds;
    public final PagingControl purchases;
    public final PagingControl purchasesMutable;
    public final PagingControl skuDetails;
    public final PagingControl skuDetailsMutable;
    public final k0_2 state;
    public final k0_2 stateMutable;
    /**
     * Built with this class as its purchase listener, so store purchase results arrive in
     * onPurchasesUpdated.
     */
    public final BillingClient billingClient;
    /**
     * The purchase token of the subscription a new purchase replaces; null starts a new purchase.
     * Nothing records one yet, so every purchase is a new one.
     */
    public String status;
    /**
     * A purchase's outcome for the home screen: (true, message) on success, (false, message) on
     * error; shown once.
     */
    public final livedata.SingleLiveEvent purchaseEvent = new livedata.SingleLiveEvent();
    /**
     * Set to true when the store answers the purchases query; the home screen then refreshes its
     * campaign details.
     */
    public final k0_2 purchaseData = new k0_2();

    public BillingHelper(Application application, NetworkHelper connectivity, PreferenceManager settings) {
        this.application = application;
        this.connectivity = connectivity;
        this.settings = settings;
        Logger2 logger2 = CompositeLogger.logger;
        this.tag = Logger2.createTag("BillingHelper");
        // Events sent into this channel are read back by collectors of eventFlow.
        Channel channel = com.bumptech.glide.d_2.a(Integer.MAX_VALUE, 0, 6);
        this.eventChannel = channel;
        this.eventFlow = CollectionUtils.receiveAsFlow(channel);
        k0_2 errorLiveData = new k0_2();
        this.errorMessage = errorLiveData;
        this.errorMessages = errorLiveData;
        PagingControl PagingControl = new PagingControl();
        this.purchasesMutable = PagingControl;
        this.purchases = PagingControl;
        PagingControl PagingControl2 = new PagingControl();
        this.skuDetailsMutable = PagingControl2;
        this.skuDetails = PagingControl2;
        PagingControl PagingControl3 = new PagingControl();
        this.productDetailsMutable = PagingControl3;
        this.productDetails = PagingControl3;
        k0_2 stateLiveData = new k0_2();
        this.stateMutable = stateLiveData;
        this.state = stateLiveData;
        this.productIds = CollectionUtils.listOf(new String[]{"com.ralvalin.quick_scan_1_month", "com.ralvalin.quick_scan_3_months", "com.ralvalin.quick_scan_1_year"});
        // Created only after every holder exists, because callbacks from the client and from the
        // connect coroutine write to them.
        this.billingClient = new BillingClient(application, this);
        // Passing true means this first connect posts no error message, neither for missing
        // internet nor for a failed setup, since the flag also reaches BillingSetupListener.
        CollectionUtils.launch(CollectionUtils.coroutineScope(Dispatchers.getIO()), null, 0, new ConnectCoroutine(this, true, null), 3);
    }

    /**
     * Maps a billing response code to its constant name for logs; 12 is checked before the switch.
     * Example: 7 gives ITEM_ALREADY_OWNED, while an unlisted code such as 9 falls to default and
     * returns the localized purchase_error text rather than a constant name.
     */
    public static final String responseCodeToString(BillingHelper billingHelper, int i) {
        billingHelper.getClass();
        if (i == 12) {
            return "NETWORK_ERROR";
        }
        switch (i) {
            case -3:
                return "SERVICE_TIMEOUT";
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                String string = billingHelper.application.getString(R.string.purchase_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
        }
    }

    /**
     * Only bit 1 of i is read: BillingSetupListener passes 2, so z is false and RetryCoroutine
     * starts with both flags false. The coroutine runs on the IO dispatcher, so this call returns
     * at once.
     */
    public static void retryConnection(BillingHelper billingHelper, int i) {
        boolean z = (i & 1) != 0;
        billingHelper.getClass();
        CollectionUtils.launch(CollectionUtils.coroutineScope(Dispatchers.getIO()), null, 0, new RetryCoroutine(billingHelper, false, z, null), 3);
    }

    /**
     * Without a connection it only logs and hands no_internet_message to errorMessage; with one it
     * builds a subs query for every id in productIds, and the answer list, copied into a new
     * ArrayList, goes to CallbackDispatcher.
     */
    public final void querySubscriptions() {
        if (this.connectivity.isConnected()) {
            QueryProductDetailsParams.Builder subscriptionAdapter = QueryProductDetailsParams.newBuilder();
            Iterable<String> iterable = this.productIds;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String str : iterable) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.productId = str;
                productBuilder.productType = "subs";
                // A null id stops the whole query with IllegalArgumentException instead of being
                // skipped.
                if (str != null) {
                    arrayList.add(productBuilder.build());
                } else {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
            }
            if (arrayList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Collects the product types other than play_pass_subs; more than one kind in one
            // query throws. Here every product is subs, so the set holds one entry and the query
            // goes ahead.
            HashSet hashSet = new HashSet();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                QueryProductDetailsParams.Product productParams = (QueryProductDetailsParams.Product) it.next();
                if (!"play_pass_subs".equals(productParams.productType)) {
                    hashSet.add(productParams.productType);
                }
            }
            if (hashSet.size() <= 1) {
                subscriptionAdapter.productList = arrayList;
                QueryProductDetailsParams QueryParams = subscriptionAdapter.build();
                CallbackDispatcher CallbackDispatcher = new CallbackDispatcher(28, this);
                // This method returns before the store answers; the answer reaches
                // CallbackDispatcher later.
                this.billingClient.queryProductDetailsAsync(QueryParams, (result, list) -> CallbackDispatcher.onPurchasesUpdated(result, new ArrayList(list)));
            } else {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
        } else {
            Logger2 logger2 = CompositeLogger.logger;
            Logger2.log(this.tag, "Internet not Connected");
            k0_2 errorLiveData = this.errorMessage;
            Application application = this.application;
            String string = application.getString(R.string.no_internet_message);
            errorLiveData.k(string);
        }
    }

    /**
     * Store purchase callback: only billingResult is checked for null, and checking the result and
     * list happens in VerifyPurchases on the IO dispatcher, so this returns at once.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        CollectionUtils.launch(CollectionUtils.coroutineScope(Dispatchers.getIO()), null, 0, new VerifyPurchases(this, billingResult, list, null), 3);
    }

    /**
     * The label of a billing response code, for the purchase callbacks' logs.
     */
    public final String responseCodeToString(int code) {
        return responseCodeToString(this, code);
    }
}
