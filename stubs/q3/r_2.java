/*
 * Stand-in for the minified name of Room's MigrationImpl (Migration(start, end, migrate) in later
 * Room): a real androidx.room.migration.Migration that hands migrate(db) on to the given function.
 */
package q3;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class r_2 extends Migration {
    public final Function1 migrateCallback;

    public r_2(int startVersion, int endVersion, Function1 migrateCallback) {
        super(startVersion, endVersion);
        this.migrateCallback = migrateCallback;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        migrateCallback.invoke(database);
    }
}
