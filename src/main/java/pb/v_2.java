/*
 * A Gson TypeAdapterFactory whose mode n decides how p is matched against the requested type. Mode
 * 0 returns q only when the raw type is exactly the Class p. Mode 1 accepts p or any subclass and
 * returns a c_2 instead of q. Any other mode compares the whole TypeToken p for equality.
 * Non-matches return null so Gson tries its next factory.
 */
package pb;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class v_2 implements TypeAdapterFactory {

    /**
     * Chooses the match mode. p must be a Class in modes 0 and 1 and a TypeToken otherwise, or the
     * casts in create and toString throw ClassCastException.
     */
    public final int n;
    public final TypeAdapter q;
    public final Object p;

    public v_2(Object obj, TypeAdapter typeAdapter, int i) {
        this.n = i;
        this.p = obj;
        this.q = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Object obj = this.p;
        TypeAdapter typeAdapter = this.q;
        // 0: exact raw type, 1: type hierarchy, otherwise: exact type token
        switch (this.n) {
            case 0:
                if (typeToken.getRawType() != ((Class) obj)) {
                    return null;
                }
                return typeAdapter;
            case 1:
                break;
            default:
                // Compares the full token including type arguments, so a token for List<String>
                // matches only List<String> and not List<Integer>.
                if (typeToken.equals((TypeToken) obj)) {
                    return typeAdapter;
                }
                return null;
        }
        Class rawType = typeToken.getRawType();
        if (((Class) obj).isAssignableFrom(rawType)) {
            // A match builds a c_2 from this factory and the actual requested raw type, rather
            // than returning q directly.
            return new c_2(this, rawType);
        }
        return null;
    }

    @Override
    public final String toString() {
        int i = this.n;
        TypeAdapter typeAdapter = this.q;
        Object obj = this.p;
        switch (i) {
            case 0:
                return "Factory[type=" + ((Class) obj).getName() + ",adapter=" + typeAdapter + "]";
            case 1:
                return "Factory[typeHierarchy=" + ((Class) obj).getName() + ",adapter=" + typeAdapter + "]";
            default:
                return super.toString();
        }
    }
}
