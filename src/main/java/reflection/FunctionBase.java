/*
 * Base for function objects that carry a fixed arity.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class FunctionBase implements FunctionWithArity, Serializable {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        ReflectionFactory reflectionFactory = Reflection.factory;
        reflectionFactory.getClass();
        // Uses the first generic interface of the runtime class. A name like
        // kotlin.jvm.functions.Function1<A, B> loses its 21-character package prefix and becomes
        // Function1<A, B>; other names pass unchanged.
        String obj = getClass().getGenericInterfaces()[0].toString();
        if (obj.startsWith("kotlin.jvm.functions.")) {
            obj = obj.substring(21);
        }
        Intrinsics.checkNotNullExpressionValue(obj, "renderLambdaToString(...)");
        return obj;
    }
}
