// Minified name for kotlin.coroutines.jvm.internal.SuspendLambda as the app's event collectors use it:
// d is create and n is invokeSuspend. The collectors run n at once from their invoke (h), so this
// keeps no suspension state of its own; resuming it runs n with the result. It is not a
// SuspendLambda itself, since the collectors also implement the raw Function2 stand-in je.p_2.
package de;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class g_2 implements Continuation<Object> {
    public final int arity;
    public final Continuation completion;

    public g_2(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /* create */
    public abstract Continuation d(Object value, Continuation completion);

    /* invokeSuspend */
    public abstract Object n(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        n(result);
    }
}
