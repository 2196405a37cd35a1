// Minified name for AccountManager's API 23 account chooser (android.accounts.AccountManager):
// each member hands on to the real one.
package android.support.v4.media;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

public final class c_2 {

    private c_2() {
    }

    /* AccountManager.newChooseAccountIntent(selected, null, types, null, null, null, null) */
    public static Intent c(Account selectedAccount, String[] allowableAccountTypes) {
        return AccountManager.newChooseAccountIntent(selectedAccount, null, allowableAccountTypes, null, null, null, null);
    }
}
