/*
 * Stand-in for the name the code gives kotlin.text.StringsKt where it calls the default-arguments
 * forms: each member hands on to the real function with the defaults spelled out.
 */
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {

    private StringUtils() {
    }

    /* the part after the last delimiter, or the whole string when there is none */
    public static String substringAfterLast(String value, String delimiter) {
        return StringsKt.substringAfterLast(value, delimiter, value);
    }

    /* the parts between the delimiters: case kept, no limit */
    public static List<String> split(CharSequence value, String[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }
}
