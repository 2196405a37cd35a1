/*
 * Property reference base whose reflected form is itself: computeReflected only touches the shared
 * factory and returns this, so getReflected caches the same object and toString prints the
 * no-reflection text. getName exposes the stored name.
 */
package reflection;

import functions.ThunkSupplier;

import properties.ReceiverProperty;

import reflect.KCallable;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class AbstractPropertyReference extends PropertyReference implements ThunkSupplier {
    @Override
    public final Object getName() {
        return this.name;
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionFactory reflectionFactory = Reflection.factory;
        reflectionFactory.getClass();
        return this;
    }

    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
