// Stand-in for the class-reference type of the decompiled copy of Kotlin's reflection support
// (reflection.ClassReference, CallableReference.getOwner): the Java class it stands for.
package reflection;

public interface KClass {
    Class getJavaClass();
}
