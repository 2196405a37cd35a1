/*
 * Handles java.sql.Timestamp on top of another TypeAdapter for java.util.Date: reading converts
 * the delegate's Date to a Timestamp, and writing hands the Timestamp straight to the delegate.
 */
package db.adapters;

import app.json.adapters.AdapterFactory;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TimestampAdapter extends TypeAdapter {
    public static final AdapterFactory TYPE_ADAPTER = new AdapterFactory(5);
    public final TypeAdapter delegate;

    public TimestampAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader tokenReader) {
        Date date = (Date) this.delegate.read(tokenReader);
        Timestamp timestamp = null;
        // A null from the delegate stays null; otherwise only the milliseconds carry over into the
        // Timestamp.
        if (date != null) {
            timestamp = new Timestamp(date.getTime());
        }
        return timestamp;
    }

    @Override
    public final void write(JsonWriter tokenWriter, Object obj) {
        // Timestamp extends java.util.Date, so the delegate accepts it as a Date.
        this.delegate.write(tokenWriter, (Timestamp) obj);
    }
}
