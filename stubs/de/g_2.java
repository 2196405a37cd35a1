// Minified name for kotlin.coroutines.jvm.internal.SuspendLambda (the base of the compiler's suspend
// lambda classes): d is create and n is invokeSuspend, both handed on from the real members.
package de;

import be.e_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements e_2 {

    public g_2(int arity, e_2 completion) {
        super(arity, completion);
    }

    /* create */
    public abstract e_2 d(Object value, e_2 completion);

    /* invokeSuspend */
    public abstract Object n(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) d(value, e_2.of((Continuation<Object>) completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}
