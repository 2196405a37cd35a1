/*
 * Stand-in for the minified name of androidx.room.RoomSQLiteQuery's static factory:
 * k(argCount, sql) hands on to RoomSQLiteQuery.acquire(sql, argCount).
 */
package b3;

import androidx.room.RoomSQLiteQuery;

public final class f0_2 {

    private f0_2() {
    }

    public static RoomSQLiteQuery k(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
