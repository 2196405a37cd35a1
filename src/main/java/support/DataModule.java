package support;

/**
 * The app's Hilt module for the database and the local repository; its provider methods are
 * inlined in app.di.ProviderSwitch.
 */
public final class DataModule {
}
