/*
 * A PrivilegedAction whose mode a is fixed by the constructor that was used. Mode 0 collects an
 * enum class's constant fields and makes them accessible. Mode 1 reads the system property named
 * by b, defaulting to c.
 */
package pb;

import java.io.Serializable;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class x_2 implements PrivilegedAction {
    public final int a;
    public final Serializable b;
    public final Object c;

    public x_2(u_2 enumAdapter, Class<?> cls) {
        this.a = 0;
        this.c = enumAdapter;
        this.b = cls;
    }

    @Override
    public final Object run() {
        int i = this.a;
        Serializable serializable = this.b;
        switch (i) {
            case 0:
                Class cls = (Class) serializable;
                Field[] declaredFields = cls.getDeclaredFields();
                ArrayList arrayList = new ArrayList(declaredFields.length);
                for (Field field : declaredFields) {
                    // Keeps only fields declared as enum constants; any other fields the enum
                    // declares are skipped.
                    if (field.isEnumConstant()) {
                        arrayList.add(field);
                    }
                }
                Field[] fieldArr = (Field[]) arrayList.toArray(new Field[0]);
                // One bulk call marks every collected field accessible before the array is
                // returned.
                AccessibleObject.setAccessible(fieldArr, true);
                return fieldArr;
            default:
                // The mode 1 constructor leaves c null, so a property that is not set yields null.
                return System.getProperty((String) serializable, (String) this.c);
        }
    }

    public x_2(String propertyName) {
        this.a = 1;
        this.b = propertyName;
        this.c = null;
    }
}
