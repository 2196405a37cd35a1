// Minified name for kotlin.jvm.functions.Function1, whose invoke the code names j: invoke hands on to j.
package je;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {

    /* invoke */
    Object j(Object value);

    @Override
    default Object invoke(Object value) {
        return j(value);
    }
}
