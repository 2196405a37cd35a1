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
import ui.insets.SuccessMessageEvent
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
            this_.eventChannel.send(SuccessMessageEvent().also { it.message = alreadyOwnMsg })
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

/**
 * The app's Play Console licence key (base64 X.509 RSA public key). The app carries none, so no
 * purchase signature can be verified and verifyPurchase refuses every purchase.
 */
private const val BASE_64_ENCODED_PUBLIC_KEY = ""

/**
 * True only when signature is a valid SHA1withRSA signature of signedData under the app's licence
 * key. Without a key, or with empty data or signature, the purchase counts as unverified (false).
 */
private fun verifyPurchase(signedData: String, signature: String): Boolean {
    if (BASE_64_ENCODED_PUBLIC_KEY.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
        return false
    }
    return try {
        val keyBytes = android.util.Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, android.util.Base64.DEFAULT)
        val publicKey = java.security.KeyFactory.getInstance("RSA")
            .generatePublic(java.security.spec.X509EncodedKeySpec(keyBytes))
        val signatureBytes = android.util.Base64.decode(signature, android.util.Base64.DEFAULT)
        java.security.Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            update(signedData.toByteArray())
            verify(signatureBytes)
        }
    } catch (e: java.security.GeneralSecurityException) {
        false
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * A verified purchase: the subscription is stored as active (prefs purchased and
 * ACTIVE_SUBSCRIPTION_ID) and the purchase screen is told it went through.
 */
private suspend fun handlePurchase(purchase: Purchase, this_: BillingHelper) {
    this_.settings.setPurchased(true)
    this_.settings.prefs.edit().putString("ACTIVE_SUBSCRIPTION_ID", purchase.products.firstOrNull()).apply()
    this_.eventChannel.send(app.listeners.BillingEvent.ResponseOk(purchase))
}

/**
 * The coroutine BillingHelper.onPurchasesUpdated launches on IO: checks the update's purchases
 * (verifyPurchases). The continuation it is built with is unused.
 */
class VerifyPurchases(
    private val helper: BillingHelper,
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        (suspend { verifyPurchases(helper, billingResult, purchases) } as (kotlin.coroutines.Continuation<Unit>) -> Any?)
            .invoke(continuation)
}
