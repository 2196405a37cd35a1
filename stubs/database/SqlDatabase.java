// Stand-in for WorkManager's PreferenceDao query (androidx.room.RoomSQLiteQuery) that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package database;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class SqlDatabase implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private SqlDatabase(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlDatabase acquire(int argCount, String sql) {
        return new SqlDatabase(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
