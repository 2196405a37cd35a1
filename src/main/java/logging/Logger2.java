package logging;

import android.util.Log;

/**
 * A logging sink with two operations: record an exception, and append a text message.
 * Its static members are the app's debug-log helper: every class logs through them by tag.
 */
public abstract class Logger2 {

    public abstract void recordException2(Exception exception);

    public abstract void log2(String message);

    /**
     * The tag a class logs under: its simple name, as given.
     */
    public static String createTag(String name) {
        return name;
    }

    public static String makeTag(String name) {
        return createTag(name);
    }

    public static String getTag(String name) {
        return createTag(name);
    }

    public static String tagFor(String name) {
        return createTag(name);
    }

    public static String tag(String name) {
        return createTag(name);
    }

    public static String withTag(String name) {
        return createTag(name);
    }

    public static String i(String name) {
        return createTag(name);
    }

    /**
     * Writes a debug line under tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        log("QuickScan", message);
    }

    public static void log2(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWithClass(String tag, String message) {
        log(tag, message);
    }

    /**
     * Writes an error line under tag.
     */
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
