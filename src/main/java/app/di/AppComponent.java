/*
 * Builds and holds the application-wide object graph. The constructor wraps nine ProviderSwitch
 * indices in DoubleCheck.provider, so each binding is created on its first get and then reused.
 * When one binding needs another, ProviderSwitch reads the other provider fields back from this
 * component. Providers resolve their dependencies only at get time, so the order of assignments in
 * the constructor does not matter as long as nothing calls get before it returns. The
 * retained-scope builder hands out ActivityComponent instances that keep a reference here, and
 * createDatabase opens the Room database on demand.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import dagger.hilt.components.SingletonComponent;

import com.ralvalin.quick_scan.data.local.AppDatabase;

import dagger.hilt.internal.GeneratedComponent;

import config.AppModule;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import support.DataModule;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Application-wide component. Each binding is one ProviderSwitch index wrapped in DoubleCheck.provider.
 */
public final class AppComponent implements AnnotationStateHandler, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Provider apiServiceProvider;
    public final AppModule applicationModule;
    public final ApplicationContextModule contextModule;
    public final DataModule dataModule;
    /**
     * Index 4: the LocalRepository that ProviderSwitch builds from the database DAOs.
     */
    public final Provider dataSourceProvider;
    public final Provider networkHelperProvider;
    public final Provider okHttpClientProvider;
    public final Provider preferenceManagerProvider;
    public final Provider remoteDataSourceProvider;
    /**
     * Index 2: ProviderSwitch builds this into a BillingHelper.
     */
    public final Provider repositoryProvider;
    public final Provider retrofitProvider;
    public final AppComponent self = this;
    public final Provider sharedPreferencesProvider;
    /**
     * The same module and providers under the names the activity injection reads.
     */
    public final ApplicationContextModule appContextModule;
    public final Provider localRepositoryProvider;
    public final Provider billingHelperProvider;

    public AppComponent(ApplicationContextModule contextModule, AppModule appModule, DataModule dataModule) {
        this.applicationModule = appModule;
        this.contextModule = contextModule;
        this.dataModule = dataModule;
        // Index map: 0 PreferenceManager, 1 SharedPreferences, 2 BillingHelper, 3 NetworkHelper, 4
        // LocalRepository, 5 RemoteRepository, 6 ApiService, 7 Retrofit, 8 OkHttpClient. A get on
        // 5 pulls in 6, 7 and 8 in turn, and a get on 0 pulls in 1.
        this.sharedPreferencesProvider = DoubleCheck.provider(new ProviderSwitch(this, 1));
        this.preferenceManagerProvider = DoubleCheck.provider(new ProviderSwitch(this, 0));
        this.networkHelperProvider = DoubleCheck.provider(new ProviderSwitch(this, 3));
        this.repositoryProvider = DoubleCheck.provider(new ProviderSwitch(this, 2));
        this.dataSourceProvider = DoubleCheck.provider(new ProviderSwitch(this, 4));
        this.okHttpClientProvider = DoubleCheck.provider(new ProviderSwitch(this, 8));
        this.retrofitProvider = DoubleCheck.provider(new ProviderSwitch(this, 7));
        this.apiServiceProvider = DoubleCheck.provider(new ProviderSwitch(this, 6));
        this.remoteDataSourceProvider = DoubleCheck.provider(new ProviderSwitch(this, 5));
        this.appContextModule = contextModule;
        // Each alias is the very same DoubleCheck instance, so both names yield one shared
        // LocalRepository and one shared BillingHelper.
        this.localRepositoryProvider = this.dataSourceProvider;
        this.billingHelperProvider = this.repositoryProvider;
    }

    /**
     * Each call builds a new Room database named app-database over the application context. The
     * two migrations are registered so an older on-disk schema is upgraded through them in order
     * rather than rejected.
     */
    public final AppDatabase createDatabase() {
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.contextModule), AppDatabase.class, "app-database");
        databaseBuilder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3);
        return (AppDatabase) databaseBuilder.build();
    }

    /**
     * Hilt's builder of the retained activity scope: each build gives a new ActivityComponent over
     * this one.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not kept, and the built component does not depend on it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build makes a new ActivityComponent, and with it a separate retained
                // lifecycle provider.
                return new ActivityComponent(AppComponent.this);
            }
        };
    }

    /**
     * Hilt's fragment context flag: no module sets it, so the fix stays on.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
