// Minified name for R8's outlined string concatenation helpers (R8 moves repeated "text" + value
// code into one static method): each member is Java's own string concatenation.
package text;

public final class StringFormatter {

    private StringFormatter() {
    }

    /* prefix + text (util.FieldEncoding.concat) */
    public static String format(String prefix, String text) {
        return util.FieldEncoding.concat(prefix, text);
    }
}
