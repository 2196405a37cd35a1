/*
 * Stand-in for Gson's R8-merged anonymous TypeAdapterFactory class under this name: kind 3 hands
 * on to the java.sql.Date factory, kind 4 to the java.sql.Time factory and kind 5 to the
 * java.sql.Timestamp factory of com.google.gson.internal.sql.SqlTypesSupport.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;

public final class AdapterFactory implements TypeAdapterFactory {
    public final int kind;
    public final TypeAdapterFactory real;

    public AdapterFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.real = SqlTypesSupport.DATE_FACTORY;
                break;
            case 4:
                this.real = SqlTypesSupport.TIME_FACTORY;
                break;
            case 5:
                this.real = SqlTypesSupport.TIMESTAMP_FACTORY;
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return real.create(gson, typeToken);
    }
}
