/*
 * Serializable base for references to a Kotlin callable. It keeps the receiver, the owning Java
 * class, the name, the signature and a top-level flag, all fixed at construction. Subclasses
 * supply computeReflected, and its result may be kept in reflected, which is transient: it is not
 * serialized, and a deserialized copy starts with null there.
 */
package reflection;

import java.io.Serializable;

import reflect.KCallable;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class CallableReference implements KCallable, Serializable {
    public final Object receiver;
    public final boolean isTopLevel;
    public final Class owner;
    public transient KCallable reflected;
    public final String name;
    public final String signature;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * A null owner gives null. A top-level owner is wrapped in a plain ClassReference, and so is
     * any other owner.
     */
    public final KClass getOwner() {
        KClass kClass;
        Class cls = this.owner;
        if (cls == null) {
            kClass = null;
        } else if (this.isTopLevel) {
            ReflectionFactory reflectionFactory = Reflection.factory;
            reflectionFactory.getClass();
            kClass = new ClassReference(cls);
        } else {
            kClass = new ClassReference(cls);
        }
        return kClass;
    }

    public abstract KCallable computeReflected();
}
