/*
 * Singleton Function1 that rejects a null Context and otherwise returns Empty.value whatever
 * context it receives.
 */
package datastore2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import reflection.FunctionBase;

import collections.Empty;

public final class EmptyContextAction extends FunctionBase implements Function1 {
    /**
     * Arity 1 matches the single parameter of invoke.
     */
    public static final EmptyContextAction INSTANCE = new EmptyContextAction(1);

    @Override
    public final Object invoke(Object context) {
        Context it = (Context) context;
        Intrinsics.checkNotNullParameter(it, "");
        return Empty.value;
    }

    public EmptyContextAction(int arity) {
        super(arity);
    }
}
