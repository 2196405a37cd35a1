// Minified name for kotlin.jvm.functions.Function2, whose invoke the code names h: invoke hands on to h.
package je;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {

    /* invoke */
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
