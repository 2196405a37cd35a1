package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ralvalin.quick_scan.R
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.insets.ErrorEvent
import ui.insets.ShowErrorEvent
import logging.Logger2 as logger

suspend fun verifyPurchases(
    this_: BillingHelper,
    billingResult: BillingResult,
    purchases: List<Purchase>?
) {
    logger.log(this_.tag,"onBillingSetupFinished: " + this_.responseCodeToString(billingResult.responseCode) )
    when(billingResult.responseCode) {
        BillingResponseCode.OK -> {
            // A successful result with a null purchase list is still reported as a purchase error.
            when (purchases) {
                null -> {
                    val errorMessage = this_.application.getString(R.string.purchase_error)
                    this_.eventChannel.send(ErrorEvent(errorMessage))
                }
                else -> {
                    for (purchase in purchases) {
                        val payload = purchase.originalJson
                        val signature = purchase.signature
                        // An IOException while verifying counts as an invalid signature, so it
                        // produces the same error event.
                        val isValidSignature: Boolean = try {
                            verifyPurchase(payload, signature)
                        } catch (e: IOException) {
                            false
                        }
                        if (isValidSignature) {
                            // Each valid purchase is handled in a new IO scope without waiting, so
                            // the loop and this function may finish before handling does.
                            CoroutineScope(Dispatchers.IO).launch {
                                handlePurchase(purchase, this_)
                            }
                        } else {
                            val errorMessage = this_.application.getString(R.string.purchase_error)
                            this_.eventChannel.send(ErrorEvent(errorMessage))
                        }
                    }
                }
            }
        }
        BillingResponseCode.ITEM_ALREADY_OWNED -> {
            val alreadyOwnMsg = this_.application.getString(R.string.already_own_purchase)
            this_.eventChannel.send(ShowErrorEvent().also { it.message = alreadyOwnMsg })
        }
        // Cancellation and network errors end silently, sending no event.
        BillingResponseCode.USER_CANCELED,
        BillingResponseCode.NETWORK_ERROR -> return
        else -> {
            val errorMessage =
                this_.application.getString(R.string.purchase_error)
            this_.eventChannel.send(ErrorEvent(errorMessage))
        }
    }
}
