package app.di;

import appcontext.ApplicationProvider;

import dagger.hilt.components.SingletonComponent;

import com.ralvalin.quick_scan.data.local.AppDatabase;

import dagger.hilt.internal.GeneratedComponent;

import config.AppModule;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import javax.inject.Provider;
import inject.ScopedProvider;

import managers.AppComponentAccess;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import support.DataModule;

/**
 * Application-wide component. Each binding is one ProviderSwitch index wrapped in ScopedProvider.
 */
public final class AppComponent implements AnnotationStateHandler, SingletonComponent, AppComponentAccess, GeneratedComponent {
    public final Provider apiServiceProvider;
    public final AppModule applicationModule;
    public final ApplicationContextModule contextModule;
    public final DataModule dataModule;
    public final Provider dataSourceProvider;
    public final Provider networkHelperProvider;
    public final Provider okHttpClientProvider;
    public final Provider preferenceManagerProvider;
    public final Provider remoteDataSourceProvider;
    public final Provider repositoryProvider;
    public final Provider retrofitProvider;
    public final AppComponent self = this;
    public final Provider sharedPreferencesProvider;

    public AppComponent(ApplicationContextModule contextModule, AppModule appModule, DataModule dataModule) {
        this.applicationModule = appModule;
        this.contextModule = contextModule;
        this.dataModule = dataModule;
        // Assignment order need not follow dependency order. Providers read their dependencies
        // from this component only when get is called.
        this.sharedPreferencesProvider = ScopedProvider.of(new ProviderSwitch(this, 1));
        this.preferenceManagerProvider = ScopedProvider.of(new ProviderSwitch(this, 0));
        this.networkHelperProvider = ScopedProvider.of(new ProviderSwitch(this, 3));
        // This provider yields the BillingHelper (index 2).
        this.repositoryProvider = ScopedProvider.of(new ProviderSwitch(this, 2));
        this.dataSourceProvider = ScopedProvider.of(new ProviderSwitch(this, 4));
        this.okHttpClientProvider = ScopedProvider.of(new ProviderSwitch(this, 8));
        this.retrofitProvider = ScopedProvider.of(new ProviderSwitch(this, 7));
        this.apiServiceProvider = ScopedProvider.of(new ProviderSwitch(this, 6));
        this.remoteDataSourceProvider = ScopedProvider.of(new ProviderSwitch(this, 5));
    }

    /**
     * Builds the database from the application context with both migrations registered. Every call
     * runs the builder again.
     */
    public final AppDatabase createDatabase() {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(ApplicationProvider.from(this.contextModule), AppDatabase.class, "app-database");
        databaseBuilder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3);
        return (AppDatabase) databaseBuilder.build();
    }
}
