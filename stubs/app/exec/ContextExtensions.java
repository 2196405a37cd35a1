/*
 * Stand-in for the name the app's CombinedContext gives Kotlin's CoroutineContext.DefaultImpls
 * (kotlin-stdlib): plus is the interface's default plus, handed on to the real one.
 */
package app.exec;

import kotlin.coroutines.CoroutineContext;

public final class ContextExtensions {

    private ContextExtensions() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }
}
