/*
 * Stand-in for the minified name of androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration and
 * its Builder (merged): b = name, c = callback, a() = build(), handing on to the real builder;
 * the built one holds the real Configuration.
 */
package f3;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b_2 {
    public final Context context;
    public String b;
    public SupportSQLiteOpenHelper.Callback c;
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public b_2(Context context) {
        this.context = context;
        this.configuration = null;
    }

    private b_2(SupportSQLiteOpenHelper.Configuration configuration) {
        this.context = configuration.context;
        this.b = configuration.name;
        this.c = configuration.callback;
        this.configuration = configuration;
    }

    public b_2 a() {
        return new b_2(SupportSQLiteOpenHelper.Configuration.builder(context).name(b).callback(c).build());
    }
}
