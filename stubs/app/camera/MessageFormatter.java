/*
 * Stand-in for the R8-merged static helper class under this name (bodies lifted from CameraX and
 * ML Kit): format(builder, value, suffix) appends both and returns the text.
 */
package app.camera;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
