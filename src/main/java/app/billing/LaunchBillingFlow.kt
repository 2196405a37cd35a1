/*
 * Starts a Play Billing purchase for one product offer when the device is online. If the helper
 * holds an earlier purchase token, the purchase becomes a subscription replacement of that
 * purchase. Offline, it logs and sends an event on the helper's channel instead.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.ralvalin.quick_scan.R
import ui.insets.FirstItemLoadListener
import logging.Logger2 as logger

/**
 * Must be called from a coroutine, because the offline path suspends on eventChannel.send.
 */
suspend fun launchBillingFlow(
    this_: BillingHelper,
    offerToken: String,
    productDetails: ProductDetails,
    activity: AppCompatActivity
) {
    if (this_.connectivity.isConnected()) {
        val productDetailsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(offerToken)
                .setProductDetails(productDetails)
                .build()
        )
        // A non-null status is used as the token of the purchase being replaced; null means a
        // fresh purchase.
        val oldPurchaseToken = this_.status

        val billingFlowParams = if (oldPurchaseToken != null) {
            // Replace the purchase identified by the stored token
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ArrayList(productDetailsList))
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(5)
                        .build()
                )
                .build()
        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ArrayList(productDetailsList))
                .build()
        }
        this_.billingClient.launchBillingFlow(activity, billingFlowParams)
    } else {
        logger.log(this_.tag, "Internet not Connected")
        this_.application.getString(R.string.no_internet_message)
        // The offline outcome reaches listeners only through this event.
        this_.eventChannel.send(FirstItemLoadListener())
    }

}
