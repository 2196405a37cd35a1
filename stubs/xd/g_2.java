// Minified name for kotlin.SynchronizedLazyImpl (what lazy { } makes): hands on to kotlin.LazyKt.lazy.
package xd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Unlike kotlin.SynchronizedLazyImpl, which is Serializable, this wrapper does not implement
 * Serializable.
 */
public final class g_2 implements Lazy {

    private final Lazy lazy;

    public g_2(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
