/*
 * Minified name for kotlin.Unit as the minified lambdas return it: a is its one value. kotlin.Unit
 * is a final object, so this stands apart from it; the value is only ever returned and dropped.
 */
package xd;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
