/*
 * Fetches the AccountManager for a context and keeps it; getClass() throws NullPointerException
 * when the lookup yields null.
 */
package app.accounts;

import android.accounts.AccountManager;
import android.content.Context;

public final class AccountStore {
    public final AccountManager accountManager;

    public AccountStore(Context context) {
        AccountManager manager = AccountManager.get(context);
        manager.getClass();
        this.accountManager = manager;
    }
}
