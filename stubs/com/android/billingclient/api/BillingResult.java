package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingResult (Play Billing is not served here): the response
 * code and debug message of one billing call.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
