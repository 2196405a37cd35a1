/*
 * Minified name for kotlin.jvm.internal.Lambda (the base of the compiler's lambda classes): the
 * arity goes to the real class it extends.
 */
package ke;

import kotlin.jvm.internal.Lambda;

public abstract class j_2<R> extends Lambda<R> {

    public j_2(int arity) {
        super(arity);
    }
}
