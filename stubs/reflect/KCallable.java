// Stand-in for kotlin.reflect.KCallable as the decompiled copy of Kotlin's property references
// (reflection.CallableReference and its subclasses) implements it; no member is called on it.
package reflect;

public interface KCallable {
}
