/*
 * Detects at class load whether java.sql is present and, if so, publishes the factories and
 * adapters for SQL date, time and timestamp types; otherwise every field is null, and
 * SQL_AVAILABLE tells callers which case applies.
 */
package db.adapters;

import app.json.adapters.AdapterFactory;
import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeSupport {
    public static final boolean SQL_AVAILABLE;
    public static SqlTypeFactory DATE_TYPE;
    public static SqlTypeFactory TIMESTAMP_TYPE;
    public static AdapterFactory DATE_ADAPTER;
    public static AdapterFactory TIME_ADAPTER;
    public static AdapterFactory TIMESTAMP_ADAPTER;

    static {
        boolean sqlAvailable = false;
        try {
            // Loading java.sql.Date by name is the probe; a ClassNotFoundException leaves the flag
            // false.
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException e) {
            // java.sql is not present on this platform
        }
        SQL_AVAILABLE = sqlAvailable;
        if (sqlAvailable) {
            DATE_TYPE = new SqlTypeFactory(0, Date.class);
            TIMESTAMP_TYPE = new SqlTypeFactory(1, Timestamp.class);
            // Reading these static fields also initialises the adapter classes that own them.
            DATE_ADAPTER = SqlDateAdapter.TYPE_ADAPTER;
            TIME_ADAPTER = SqlTimeAdapter.TYPE_ADAPTER;
            TIMESTAMP_ADAPTER = TimestampAdapter.TYPE_ADAPTER;
        } else {
            DATE_TYPE = null;
            TIMESTAMP_TYPE = null;
            DATE_ADAPTER = null;
            TIME_ADAPTER = null;
            TIMESTAMP_ADAPTER = null;
        }
    }
}
