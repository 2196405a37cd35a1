/*
 * Stand-in for the minified name of androidx.room.DatabaseConfiguration as the generated
 * AppDatabase_Impl reads it: the real configuration under the short field names (a = context,
 * b = name, c = the open-helper factory, whose n() hands on to Factory.create).
 */
package b3;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import f3.b_2;
import f3.d_2;

public final class f_2 {
    public final DatabaseConfiguration real;
    public final Context a;
    public final String b;
    public final Factory c;

    public f_2(DatabaseConfiguration real) {
        this.real = real;
        this.a = real.context;
        this.b = real.name;
        this.c = new Factory(real.sqliteOpenHelperFactory);
    }

    /** SupportSQLiteOpenHelper.Factory: n(configuration) = create(configuration). */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory real;

        public Factory(SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        public d_2 n(b_2 configuration) {
            return new d_2(real.create(configuration.configuration));
        }
    }
}
