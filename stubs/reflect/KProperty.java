// Stand-in for kotlin.reflect.KProperty as the decompiled reflection.PropertyReference implements it.
package reflect;

public interface KProperty extends KCallable {
}
