/*
 * Stand-in for the minified name of androidx.room.InvalidationTracker: the real tracker.
 */
package b3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class o_2 extends InvalidationTracker {

    public o_2(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
