/*
 * Shared year-month-day, 24-hour timestamp formatter, fixed to the US locale so its output does
 * not depend on the device locale.
 */
package app.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final DateFormats INSTANCE = new DateFormats();

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
