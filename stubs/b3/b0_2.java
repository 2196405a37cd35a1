/*
 * Stand-in for the minified name of androidx.room.RoomDatabase (Room 2.4) as the generated
 * AppDatabase_Impl extends it: the real RoomDatabase, whose abstract members hand on to the short
 * names the generated code overrides, and whose short-named calls hand on to the real members.
 */
package b3;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import f3.d_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class b0_2 extends RoomDatabase {

    /** createOpenHelper(configuration). */
    public abstract d_2 f(f_2 config);

    /** createInvalidationTracker(). */
    public abstract o_2 e();

    /** clearAllTables(). */
    public abstract void d();

    /** getRequiredTypeConverters(). */
    public abstract Map k();

    /** getRequiredAutoMigrationSpecs(). */
    public abstract Set j();

    /** getAutoMigrations(autoMigrationSpecs). */
    public abstract List h(LinkedHashMap autoMigrationSpecs);

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return f(new f_2(config));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    public final void clearAllTables() {
        d();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return k();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return j();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return h(new LinkedHashMap<>(specs));
    }

    /** assertNotMainThread(). */
    public final void a() {
        assertNotMainThread();
    }

    /** getOpenHelper(): the helper f() made. */
    public final d_2 i() {
        return (d_2) getOpenHelper();
    }

    /** beginTransaction(). */
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful(). */
    public final void q() {
        setTransactionSuccessful();
    }

    /** endTransaction(). */
    public final void g() {
        endTransaction();
    }

    /** The generated open-helper delegate's onCreate: runs the builder's callbacks. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** The generated open-helper delegate's onOpen: keeps the database, starts the tracker. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
