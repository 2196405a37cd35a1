// Stand-in for kotlin.reflect.KCallable as the decompiled copy of Kotlin's property references
// (reflection.CallableReference and its subclasses) implements it: the callable's name.
package reflect;

public interface KCallable {
    Object getName();
}
