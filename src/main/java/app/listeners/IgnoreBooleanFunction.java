/*
 * Provides a shared one-argument function that takes a Boolean, ignores its value and returns
 * Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanFunction extends Lambda implements Function1 {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction(1);

    /**
     * The cast and unboxing make a null or non-Boolean argument throw before Unit is returned.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanFunction(int arity) {
        super(arity);
    }
}
