/*
 * Wraps a Java class as a KClass without Kotlin reflection. The constructor rejects null, and two
 * references are equal and hash alike exactly when they wrap the same Class, whatever object wraps
 * it.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements KClass {
    public final Class jClass;

    public ClassReference(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    public final boolean equals(Object other) {
        if ((other instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) other).jClass)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.jClass.hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
