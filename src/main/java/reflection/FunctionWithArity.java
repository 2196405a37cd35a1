/*
 * A Kotlin Function that also reports its parameter count.
 */
package reflection;

import kotlin.Function;

public interface FunctionWithArity extends Function {
    int getArity();
}
