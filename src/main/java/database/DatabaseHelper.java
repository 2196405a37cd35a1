package database;

import android.app.Application;

/**
 * The home screen's storage use case; it keeps the application it works in.
 */
public final class DatabaseHelper {

    public final Application application;

    public DatabaseHelper(Application application) {
        this.application = application;
    }
}
