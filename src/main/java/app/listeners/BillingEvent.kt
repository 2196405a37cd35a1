package app.listeners

/**
 * What the billing helper's event channel tells the purchase screen about a purchase: it went
 * through (with the purchase), the user cancelled it, or Play Billing answered with another error.
 */
sealed class BillingEvent {

    /** A verified purchase was handled; value is the purchase. */
    class ResponseOk<T>(val value: T) : BillingEvent()

    /** The user closed the purchase flow. */
    object ResponseUserCancelled : BillingEvent()

    /** Play Billing failed with billingCode (a BillingResponseCode) and message. */
    class ResponseOtherError(val billingCode: Int, val message: String) : BillingEvent()
}
