/*
 * Stand-in for the name the code gives kotlin.SynchronizedLazyImpl (what lazy { } builds; the class
 * itself is internal to the Kotlin library): the same lazy value as core.LazyValue, handed on to
 * LazyKt.lazy(initializer).
 */
package lazy;

import kotlin.jvm.functions.Function0;

public final class LazyValue extends core.LazyValue {

    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
