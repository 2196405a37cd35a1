/*
 * Singleton AppInfo whose APP_NAME holds the string form of the R.string.app_name resource
 * identifier.
 */
package app.utils;

import com.ralvalin.quick_scan.R;

public final class AppNameHolder implements AppInfo {
    public static final AppNameHolder INSTANCE = new AppNameHolder();

    public static final String APP_NAME = String.valueOf(R.string.app_name);
}
