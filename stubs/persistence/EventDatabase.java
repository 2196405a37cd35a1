// Stand-in for a Firebase / datatransport internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class EventDatabase implements EventRecords, MetricsRecords {
    public Object clock;
    public Config config;

    public static Object readCursor(Cursor cursor, Object callback) {
        cursor.close();
        return null;
    }

    public Object runInTransaction(Object function) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public static class Config {
        public long ttlMillis;
    }
}
