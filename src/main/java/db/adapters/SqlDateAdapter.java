/*
 * Converts java.sql.Date values to and from JSON strings in a month-day-year pattern, reading and
 * writing JSON null as null. One SimpleDateFormat serves each adapter instance, and every parse or
 * format holds the adapter's lock because SimpleDateFormat keeps mutable state and is not
 * thread-safe.
 */
package db.adapters;

import app.json.adapters.AdapterFactory;
import com.google.gson.JsonSyntaxException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import text.FieldEncoding;

public final class SqlDateAdapter extends TypeAdapter {
    public static final AdapterFactory TYPE_ADAPTER = new AdapterFactory(3);
    public final SimpleDateFormat dateFormat;

    public SqlDateAdapter() {
        // The pattern is abbreviated month, unpadded day, comma, four-digit year, in the default
        // locale, so parsed month names must match that locale.
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(JsonReader tokenReader) {
        Date date;
        // token kind 9 stands for a JSON null
        if (tokenReader.peek() == 9) {
            tokenReader.nextNull();
            date = null;
        } else {
            String nextString = tokenReader.nextString();
            synchronized (this) {
                try {
                    // The parsed java.util.Date's milliseconds become the java.sql.Date, time of
                    // day included.
                    date = new java.sql.Date(this.dateFormat.parse(nextString).getTime());
                } catch (ParseException e) {
                    // A failed parse is rethrown as JsonSyntaxException quoting the bad text and
                    // the JSON path.
                    throw new JsonSyntaxException(FieldEncoding.concat("Failed parsing '", nextString, "' as SQL Date; at path ").append(tokenReader.getPath(true)).toString(), e);
                }
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter tokenWriter, Object obj) {
        Date date = (Date) obj;
        if (date == null) {
            tokenWriter.nullValue();
        } else {
            String format;
            synchronized (this) {
                format = this.dateFormat.format((java.util.Date) date);
            }
            tokenWriter.value(format);
        }
    }
}
