// Stand-in for androidx.sqlite's private FrameworkSQLiteOpenHelper.OpenHelper as the decompiled
// datastore.DataStoreFactory (kind 3) builds it. The app opens its databases through Room's real
// FrameworkSQLiteOpenHelperFactory, whose database wrapper is package-private, so this helper
// carries the settings and refuses to create or upgrade a database by itself.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import holders.RefHolder;

public class OpenHelper extends SQLiteOpenHelper {
    public final RefHolder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, RefHolder dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        throw new UnsupportedOperationException("Open the database through FrameworkSQLiteOpenHelperFactory");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new UnsupportedOperationException("Open the database through FrameworkSQLiteOpenHelperFactory");
    }
}
