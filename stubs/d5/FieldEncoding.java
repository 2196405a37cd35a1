// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation.
package d5;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* prefix + number (util.FieldEncoding.concat) */
    public static String concat(String prefix, int number) {
        return util.FieldEncoding.concat(prefix, number);
    }
}
