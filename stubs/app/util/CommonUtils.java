// Minified name for the precondition checks R8 merged from the Google API client library
// (com.google.api.client.util.Preconditions): each member hands on to the real one.
package app.util;

import com.google.api.client.util.Preconditions;

public final class CommonUtils {

    private CommonUtils() {
    }

    /* Preconditions.checkArgument: IllegalArgumentException when false */
    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
