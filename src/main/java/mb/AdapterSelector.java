/*
 * A Gson type adapter factory that serializes java.io.File values as path strings. create hands
 * every type that is not File or a subclass back to Gson. For File types it returns an adapter
 * that writes the absolute path. The adapter reads back a JSON null, a plain path string or an
 * object carrying a "path" field.
 */
package mb;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.File;
import java.io.IOException;

/**
 * The Gson type adapter factory the saved folder-password list is written and read with (kind 29):
 * a File is kept as its absolute path.
 */
public final class AdapterSelector implements TypeAdapterFactory {
    public final int kind;

    public AdapterSelector(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson asks its other
        // factories.
        if (!File.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<File>() {
            @Override
            public void write(JsonWriter out, File value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // The absolute form resolves a relative File against the working directory at
                    // the time of writing.
                    out.value(value.getAbsolutePath());
                }
            }

            @Override
            public File read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    // the form of a File written by field: {"path": "..."}
                    String path = null;
                    in.beginObject();
                    while (in.hasNext()) {
                        if (in.nextName().equals("path")) {
                            path = in.nextString();
                        } else {
                            in.skipValue();
                        }
                    }
                    in.endObject();
                    // An object without a "path" key reads back as null rather than failing.
                    return path == null ? null : new File(path);
                }
                // Any other token goes to nextString, which in Gson's JsonReader accepts strings
                // and numbers and throws IllegalStateException for anything else.
                return new File(in.nextString());
            }
        };
    }
}
