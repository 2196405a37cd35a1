// Minified name for kotlin.jvm.functions.Function0, whose invoke the code names a: invoke hands on to a.
package je;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {

    /* invoke */
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
