/*
 * Interface whose DEFAULT constant points at the single AppNameHolder instance.
 */
package app.utils;

public interface AppInfo {
    public static final AppNameHolder DEFAULT = AppNameHolder.INSTANCE;
}
