// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation.
package encoding;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* first + second */
    public static String concat(String first, String second) {
        return first + second;
    }
}
