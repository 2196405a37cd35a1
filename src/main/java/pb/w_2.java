/*
 * A Gson TypeAdapterFactory that returns adapter x when the requested raw type is exactly p or
 * exactly q, and null otherwise so Gson moves on. Both branches of create match in the same way; n
 * changes only the order of the two class names in toString.
 */
package pb;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class w_2 implements TypeAdapterFactory {

    public final int n;
    public final TypeAdapter x;
    public final Class p;
    public final Class q;

    public w_2(Class cls, Class cls2, TypeAdapter typeAdapter, int i) {
        this.n = i;
        this.p = cls;
        this.q = cls2;
        this.x = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class cls = this.p;
        Class cls2 = this.q;
        TypeAdapter typeAdapter = this.x;
        switch (this.n) {
            case 0:
                Class rawType = typeToken.getRawType();
                // Uses identity comparison, so subclasses of p or q do not match. With p =
                // int.class and q = Integer.class, requests for either int or Integer get x.
                if (rawType == cls || rawType == cls2) {
                    return typeAdapter;
                }
                return null;
            default:
                Class rawType2 = typeToken.getRawType();
                if (rawType2 == cls || rawType2 == cls2) {
                    return typeAdapter;
                }
                return null;
        }
    }

    @Override
    public final String toString() {
        int i = this.n;
        TypeAdapter typeAdapter = this.x;
        Class cls = this.q;
        Class cls2 = this.p;
        switch (i) {
            case 0:
                // Mode 0 prints q before p and the default prints p before q. For example,
                // b(int.class, Integer.class, ...) gives "type=java.lang.Integer+int".
                return "Factory[type=" + cls.getName() + "+" + cls2.getName() + ",adapter=" + typeAdapter + "]";
            default:
                return "Factory[type=" + cls2.getName() + "+" + cls.getName() + ",adapter=" + typeAdapter + "]";
        }
    }
}
