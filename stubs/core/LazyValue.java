/*
 * Stand-in for the name the code gives kotlin.SynchronizedLazyImpl (what lazy { } builds; the class
 * itself is internal to the Kotlin library): hands on to the lazy value LazyKt.lazy(initializer)
 * returns, so the initializer runs once, under a lock, on the first getValue().
 */
package core;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class LazyValue implements kotlin.Lazy {

    private final kotlin.Lazy delegate;

    public LazyValue(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    /* the value, made by the initializer on the first call */
    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    /* whether the value has been made */
    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
