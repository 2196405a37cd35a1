package config;

/**
 * The app's Hilt module for the app-wide singletons (preferences, network helper, billing,
 * Retrofit); its provider methods are inlined in app.di.ProviderSwitch.
 */
public final class AppModule {
}
