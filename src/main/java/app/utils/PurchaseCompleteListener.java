/*
 * Billing result handler that marks the result successful, stores true under purchaseKey in the
 * app's preferences, then runs the callback.
 */
package app.utils;

import config.AppConfigManager;

import com.ralvalin.quick_scan.QuickScanApp;

import app.mlkit.logging.ResultHandler;

import p5.BillingResult;

import xc.Callback;

public final class PurchaseCompleteListener extends ResultHandler {
    public final String purchaseKey;
    public final Callback callback;

    public PurchaseCompleteListener(String purchaseKey, Callback callback) {
        this.purchaseKey = purchaseKey;
        this.callback = callback;
    }

    @Override
    public final void handle(BillingResult result) {
        result.setSuccessful(true);
        QuickScanApp app = QuickScanApp.instance;
        PreferenceManager pref = AppConfigManager.getInstance().getPreferenceManager();
        // The preference is written before the callback runs, so code in the callback that reads
        // purchaseKey through the same SharedPreferences already sees true.
        pref.setPreference(purchaseKey, true);
        callback.run();
    }
}
