/*
 * Stand-in for the name the code gives kotlin.text.StringsKt where it calls the default-arguments
 * form of replace: hands on to the real function, case kept.
 */
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {

    private StringUtils() {
    }

    /* every oldValue in value replaced by newValue */
    public static String replace(String value, String oldValue, String newValue) {
        return StringsKt.replace(value, oldValue, newValue, false);
    }
}
