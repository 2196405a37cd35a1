/*
 * Builds a fixed set of Gson adapters and factories for common JDK types when the class loads.
 * Helper a wraps an adapter in an exact-class v_2 factory, and helper b wraps one in a w_2 factory
 * that matches a primitive or its wrapper. InetAddress and q_2 use v_2 mode 1, so their subclasses
 * also match. c, k, m, n, o and z are kept as bare adapters rather than factories.
 */
package pb;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import com.google.gson.TypeAdapter;
import mb.k_2;
import mb.q_2;

public abstract class y_2 {
    /**
     * a and b are initialized before the static block, in declaration order, and can already call
     * the static helper a defined below.
     */
    public static final v_2 a = a(Class.class, new k_2(11).a());
    public static final v_2 b = a(BitSet.class, new k_2(21).a());
    public static final k_2 c;
    public static final w_2 d;
    public static final w_2 e;
    public static final w_2 f;
    public static final w_2 g;
    public static final v_2 h;
    public static final v_2 i;
    public static final v_2 j;
    public static final k_2 k;
    public static final w_2 l;
    public static final k_2 m;
    public static final k_2 n;
    public static final k_2 o;
    public static final v_2 p;
    public static final v_2 q;
    public static final v_2 r;
    public static final v_2 s;
    public static final v_2 t;
    public static final v_2 u;
    public static final v_2 v;
    public static final v_2 w;
    public static final w_2 x;
    public static final v_2 y;
    public static final k_2 z;
    public static final v_2 A;
    public static final a_2 B;

    static {
        // Adapters kept only in locals are reachable only through the factory built around them.
        k_2 booleanAdapter = new k_2(22);
        c = new k_2(23);
        // Pairs use b, so a field of type int and a field of type Integer both receive intAdapter
        // through an exact raw-type match.
        d = b(boolean.class, Boolean.class, booleanAdapter);
        k_2 byteAdapter = new k_2(24);
        e = b(byte.class, Byte.class, byteAdapter);
        k_2 shortAdapter = new k_2(25);
        f = b(short.class, Short.class, shortAdapter);
        k_2 intAdapter = new k_2(26);
        g = b(int.class, Integer.class, intAdapter);
        h = a(AtomicInteger.class, new k_2(27).a());
        i = a(AtomicBoolean.class, new k_2(28).a());
        j = a(AtomicIntegerArray.class, new k_2(1).a());
        k = new k_2(2);
        k_2 charAdapter = new k_2(5);
        l = b(char.class, Character.class, charAdapter);
        k_2 stringAdapter = new k_2(6);
        m = new k_2(7);
        n = new k_2(8);
        o = new k_2(9);
        p = a(String.class, stringAdapter);
        q = a(StringBuilder.class, new k_2(10));
        r = a(StringBuffer.class, new k_2(12));
        s = a(URL.class, new k_2(13));
        t = a(URI.class, new k_2(14));
        Class<InetAddress> inetAddressType = InetAddress.class;
        k_2 inetAddressAdapter = new k_2(15);
        // Mode 1 also matches subclasses of InetAddress, which an exact factory from a() would
        // reject.
        u = new v_2(inetAddressType, inetAddressAdapter, 1);
        v = a(UUID.class, new k_2(16));
        w = a(Currency.class, new k_2(17).a());
        Class<Calendar> calendarType = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarType = GregorianCalendar.class;
        k_2 calendarAdapter = new k_2(18);
        // Calendar and GregorianCalendar share calendarAdapter through an exact match on either
        // class, so any other Calendar subclass does not match. Mode 1 differs from b() only in
        // the toString order.
        x = new w_2(calendarType, gregorianCalendarType, calendarAdapter, 1);
        y = a(Locale.class, new k_2(19));
        z = new k_2(20);
        // z is assigned just above because A wraps it. A matches q_2 and its subclasses.
        A = new v_2(q_2.class, z, 1);
        B = new a_2(2);
    }

    /**
     * Exact factory that matches only when the requested raw type is this very class.
     */
    public static v_2 a(Class type, TypeAdapter adapter) {
        return new v_2(type, adapter, 0);
    }

    /**
     * Factory that matches either of two exact classes, here a primitive and its wrapper.
     */
    public static w_2 b(Class firstType, Class secondType, TypeAdapter adapter) {
        return new w_2(firstType, secondType, adapter, 0);
    }
}
