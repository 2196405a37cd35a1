package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for billing-ktx's PurchasesResult: the result and purchase list of one purchase query.
 */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }
}
