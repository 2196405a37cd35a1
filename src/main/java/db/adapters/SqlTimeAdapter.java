/*
 * Converts java.sql.Time values to and from JSON strings in a 12-hour pattern, with JSON null read
 * and written as null. The shared SimpleDateFormat is used only inside blocks synchronized on the
 * adapter, since that class is not thread-safe.
 */
package db.adapters;

import app.json.adapters.AdapterFactory;
import com.google.gson.JsonSyntaxException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import text.FieldEncoding;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final AdapterFactory TYPE_ADAPTER = new AdapterFactory(4);
    public final SimpleDateFormat timeFormat;

    public SqlTimeAdapter() {
        // hh is the hour from 1 to 12 and a the AM/PM marker, so 19:05:09 is written as 07:05:09
        // PM; the marker text follows the default locale.
        this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(JsonReader tokenReader) {
        Time time;
        // token kind 9 stands for a JSON null
        if (tokenReader.peek() == 9) {
            tokenReader.nextNull();
            time = null;
        } else {
            String nextString = tokenReader.nextString();
            synchronized (this) {
                try {
                    Date parse = this.timeFormat.parse(nextString);
                    // Only the parsed milliseconds carry over; the date part is the formatter's
                    // default, since the pattern has no date fields.
                    time = new Time(parse.getTime());
                } catch (ParseException e) {
                    // The error quotes the unparsable text and the JSON path where it was found.
                    throw new JsonSyntaxException(FieldEncoding.concat("Failed parsing '", nextString, "' as SQL Time; at path ").append(tokenReader.getPath(true)).toString(), e);
                }
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter tokenWriter, Object obj) {
        Time time = (Time) obj;
        if (time == null) {
            tokenWriter.nullValue();
        } else {
            String format;
            synchronized (this) {
                format = this.timeFormat.format((Date) time);
            }
            tokenWriter.value(format);
        }
    }
}
