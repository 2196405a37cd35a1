// Minified name for kotlin.jvm.internal.Reflection: hands on to the real class.
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class r_2 {

    private r_2() {
    }

    /* Reflection.getOrCreateKotlinClass */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
