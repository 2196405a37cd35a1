/*
 * Stand-in for the minified name of androidx.sqlite.db.SupportSQLiteOpenHelper: the real helper
 * made by the factory, every member handed on to it; X() = getWritableDatabase().
 */
package f3;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class d_2 implements SupportSQLiteOpenHelper {
    public final SupportSQLiteOpenHelper real;

    public d_2(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    public a_2 X() {
        return new a_2(real.getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return real.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        real.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return real.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return real.getReadableDatabase();
    }

    @Override
    public void close() {
        real.close();
    }
}
