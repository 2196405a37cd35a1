/*
 * Receives the result of a billing connection attempt started by ConnectCoroutine. An OK result
 * clears retryCount, queries subscriptions and launches a retry coroutine; a failure posts an
 * error string only when silent is false.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import com.android.billingclient.api.BillingResult;

import logging.Logger2;

import logging.CompositeLogger;

public final class BillingSetupListener implements com.android.billingclient.api.BillingClientStateListener {
    public final BillingHelper helper;
    /**
     * True suppresses both error messages; it is set from ConnectCoroutine's flag.
     */
    public final boolean silent;

    public BillingSetupListener(BillingHelper billingHelper, boolean z) {
        this.helper = billingHelper;
        this.silent = z;
    }

    public final void onBillingSetupFinished(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        Logger2 logger2 = CompositeLogger.logger;
        BillingHelper billingHelper = this.helper;
        Logger2.log(billingHelper.tag, "onBillingSetupFinished: ".concat(BillingHelper.responseCodeToString(billingHelper, result.responseCode)));
        int responseCode = result.responseCode;
        // Example: code 3 gives error_billing_unavailable, while any other failure, say 2, gives
        // user_not_registered.
        if (responseCode == 0) {
            // Cleared before the query so a later reconnect gets the full attempt allowance again.
            this.helper.retryCount = 0;
            this.helper.querySubscriptions();
            BillingHelper.retryConnection(this.helper, 2);
        } else if (responseCode != 3) {
            if (!this.silent) {
                BillingHelper billingHelper2 = this.helper;
                billingHelper2.errorMessage.k(billingHelper2.application.getString(R.string.user_not_registered));
            }
        } else if (!this.silent) {
            BillingHelper billingHelper3 = this.helper;
            billingHelper3.errorMessage.k(billingHelper3.application.getString(R.string.error_billing_unavailable));
        }
    }
}
