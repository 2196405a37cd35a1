/*
 * Firebase component factory that turns a qualified Executor from the component container into a
 * Kotlin coroutine dispatcher. Four shared instances cover the Background, Lightweight, UiThread
 * and Blocking qualifiers; the container calls create, which hands off to buildDispatcher, where
 * kind picks the qualifier and the executor found under it is wrapped.
 */
package app.executors;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import com.google.firebase.components.ComponentContainer;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import java.util.concurrent.Executor;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

public final class ExecutorRegistrar implements ComponentFactory {
    public static final ExecutorRegistrar backgroundInstance = new ExecutorRegistrar(0);
    public static final ExecutorRegistrar lightweightInstance = new ExecutorRegistrar(1);
    public static final ExecutorRegistrar uiInstance = new ExecutorRegistrar(2);
    public static final ExecutorRegistrar blockingInstance = new ExecutorRegistrar(3);

    /**
     * 0 is Background, 1 Lightweight, 2 UiThread; 3 and any other value fall through to Blocking.
     */
    public final int kind;

    public ExecutorRegistrar(int kind) {
        this.kind = kind;
    }

    public final ExecutorCoroutineDispatcherImpl buildDispatcher(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                // The lookup key pairs the qualifier annotation with Executor, so an unqualified
                // Executor binding does not match.
                Object obj = container.get(new Qualified(Background.class, Executor.class));
                // Throws if the container returns null, so no dispatcher is ever built around a
                // missing executor.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) obj);
            case 1:
                Object obj2 = container.get(new Qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) obj2);
            case 2:
                Object obj3 = container.get(new Qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) obj3);
            default:
                Object obj4 = container.get(new Qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorCoroutineDispatcherImpl((Executor) obj4);
        }
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each call builds a new dispatcher around the executor the container returns.
        return buildDispatcher(container);
    }
}
