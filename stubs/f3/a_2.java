/*
 * Stand-in for the minified name of androidx.sqlite.db.SupportSQLiteDatabase as the generated
 * AppDatabase_Impl calls it: the real database under the short names (n = execSQL, Z = query,
 * D = inTransaction).
 */
package f3;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public final SupportSQLiteDatabase real;

    public a_2(SupportSQLiteDatabase real) {
        this.real = real;
    }

    public void n(String sql) {
        real.execSQL(sql);
    }

    public Cursor Z(String query) {
        return real.query(query);
    }

    public boolean D() {
        return real.inTransaction();
    }
}
