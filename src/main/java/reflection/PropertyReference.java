/*
 * Property reference whose reflected form is computed once and cached, or is the reference itself
 * when useSelf is set. Equality and hashing come from owner, name and signature, and equals also
 * compares receivers. toString defers to the reflected form when that differs from this.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;

import reflect.KCallable;
import reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty {
    public final boolean useSelf;

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 1 of flags sets the top-level flag and bit 2 sets useSelf; for example flags 3 sets
        // both and flags 2 sets only useSelf.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.useSelf = (flags & 2) == 2;
    }

    public final KCallable getReflected() {
        boolean z = this.useSelf;
        KCallable kCallable = this.reflected;
        if (z) {
            return this;
        }
        if (kCallable != null) {
            return kCallable;
        }
        KCallable computeReflected = computeReflected();
        this.reflected = computeReflected;
        return computeReflected;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PropertyReference)) {
            // Any other KProperty is compared against this reference's reflected form, using the
            // other object's equals.
            return obj instanceof KProperty ? obj.equals(getReflected()) : false;
        }
        PropertyReference propertyReference = (PropertyReference) obj;
        return getOwner().equals(propertyReference.getOwner()) && this.name.equals(propertyReference.name) && this.signature.equals(propertyReference.signature) && Intrinsics.areEqual(this.receiver, propertyReference.receiver);
    }

    public final int hashCode() {
        // Leaves out the receiver, so references that differ only in receiver share a hash while
        // equals tells them apart.
        return this.signature.hashCode() + android.support.v4.media.session.a_2.w(this.name, getOwner().hashCode() * 31, 31);
    }

    public final String toString() {
        KCallable reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        return android.support.v4.media.session.a_2.A(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
