package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener: told the result of
 * startConnection.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
