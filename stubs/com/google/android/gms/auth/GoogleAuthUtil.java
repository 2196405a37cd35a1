package com.google.android.gms.auth;

import android.accounts.AccountManager;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for play-services-auth's GoogleAuthUtil (not served here), which the real
 * GoogleAccountCredential of google-api-client-android calls for its OAuth2 tokens. The signed-in
 * Google account is chosen by a setting: the system property "quickscan.google.account" (an
 * account name). Only that account gets a token, issued here as "local." plus the base64 of
 * "account scope"; any other account gets a UserRecoverableAuthException whose intent is the
 * account chooser, as when the user has not approved the account.
 */
public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws UserRecoverableAuthException {
        String signedIn = System.getProperty("quickscan.google.account");
        if (accountName == null || !accountName.equals(signedIn)) {
            throw new UserRecoverableAuthException("NeedPermission", AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null));
        }
        String grant = accountName + " " + scope;
        return "local." + Base64.getUrlEncoder().withoutPadding().encodeToString(grant.getBytes(StandardCharsets.UTF_8));
    }

    /** Tokens here are derived, not stored, so clearing one leaves nothing to forget. */
    public static void clearToken(Context context, String token) {
    }
}
