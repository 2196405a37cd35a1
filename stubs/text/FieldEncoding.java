// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation.
package text;

public final class FieldEncoding {

    private FieldEncoding() {
    }

    /* prefix + number (util.FieldEncoding.concat) */
    public static String concat(String prefix, int number) {
        return util.FieldEncoding.concat(prefix, number);
    }

    /* prefix + number (util.FieldEncoding.concat) */
    public static String format(String prefix, int number) {
        return util.FieldEncoding.concat(prefix, number);
    }

    /* a StringBuilder holding first + value + last, for the caller to go on appending */
    public static StringBuilder concat(String first, String value, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(last);
        return builder;
    }
}
