/*
 * Single Provider class behind every application-wide binding: each instance carries an index, and
 * get switches on it to build that one object from the AppComponent's modules and other providers.
 * Dependencies are fetched through the component's DoubleCheck-wrapped fields, so a case that
 * needs another binding receives the shared instance rather than a new one. Construction chains
 * across cases: the RemoteRepository at 5 needs the ApiService at 6, which needs the Retrofit at
 * 7, which needs the OkHttpClient at 8. An index outside 0 to 8 fails with AssertionError.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.billing.BillingHelper;

import kotlin.jvm.internal.Intrinsics;

import config.AppModule;

import retrofit2.converter.gson.GsonConverterFactory;

import app.docdb.CropDao;
import app.docdb.DocDao;
import app.docdb.FolderDao;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import javax.inject.Provider;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import remote.ApiService;
import remote.RemoteSource;

import localdb.LocalRepository;
import repository.RemoteRepository;

import retrofit2.Retrofit;

import support.DataModule;

import app.utils.AppInfo;
import app.utils.AppNameHolder;
import app.utils.NetworkHelper;
import app.utils.PreferenceManager;

public final class ProviderSwitch implements Provider {
    public final AppComponent container;
    public final int index;

    public ProviderSwitch(AppComponent appComponent, int index) {
        this.container = appComponent;
        this.index = index;
    }

    @Override // inject.Provider
    public final Object get() {
        AppComponent appComponent = this.container;
        int index = this.index;
        switch (index) {
            // Resolves index 1 first, so the PreferenceManager wraps the one shared
            // SharedPreferences instance.
            case 0:
                AppModule appModule = appComponent.applicationModule;
                SharedPreferences sharedPreferences = (SharedPreferences) appComponent.sharedPreferencesProvider.get();
                // getClass() on the module only forces a NullPointerException if the module
                // reference is null; its result is unused. The same idiom recurs in the cases
                // below.
                appModule.getClass();
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new PreferenceManager(sharedPreferences);
            case 1:
                AppModule appModule2 = appComponent.applicationModule;
                Context appContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                appModule2.getClass();
                AppInfo appInfo = AppInfo.DEFAULT;
                appInfo.getClass();
                // Opens the preferences file named by AppNameHolder.APP_NAME in mode 0, which is
                // Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences2 = appContext.getSharedPreferences(AppNameHolder.APP_NAME, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                return sharedPreferences2;
            case 2:
                AppModule appModule3 = appComponent.applicationModule;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                // Needs NetworkHelper (index 3) and PreferenceManager (index 0), so the first get
                // here can create both of them as well as the BillingHelper.
                NetworkHelper networkHelper = (NetworkHelper) appComponent.networkHelperProvider.get();
                PreferenceManager preferenceManager = (PreferenceManager) appComponent.preferenceManagerProvider.get();
                appModule3.getClass();
                Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
                Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
                return new BillingHelper(application, networkHelper, preferenceManager);
            case 3:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
                // An explicit null check that fails with Dagger's message for non-@Nullable
                // provides methods.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return new NetworkHelper(context);
            case 4:
                DataModule dataModule = appComponent.dataModule;
                // Each DAO comes from its own createDatabase() call. This case runs once per
                // AppComponent because its provider is DoubleCheck-wrapped.
                DocDao docDao = appComponent.createDatabase().getDocDao();
                if (docDao == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                FolderDao folderDao = appComponent.createDatabase().getFolderDao();
                if (folderDao == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                CropDao cropDao = appComponent.createDatabase().getCropDao();
                if (cropDao == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                dataModule.getClass();
                return new LocalRepository(docDao, folderDao, cropDao);
            case 5:
                DataModule dataModule2 = appComponent.dataModule;
                // The RemoteSource is new here, but its ApiService is the shared one from index 6,
                // which in turn forces the Retrofit and OkHttpClient bindings.
                RemoteSource remoteSource = new RemoteSource((ApiService) appComponent.apiServiceProvider.get());
                dataModule2.getClass();
                return new RemoteRepository(remoteSource);
            case 6:
                AppModule appModule4 = appComponent.applicationModule;
                Retrofit serviceFactory = (Retrofit) appComponent.retrofitProvider.get();
                appModule4.getClass();
                Intrinsics.checkNotNullParameter(serviceFactory, "retrofit");
                Class<ApiService> cls = ApiService.class;
                // Rejects a non-interface with IllegalArgumentException before any proxy is made.
                if (!cls.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over ApiService and every interface it extends. If any of
                // them declares type parameters, the call fails and names both that interface and
                // ApiService when they differ; for example, ApiService extending a generic Base<T>
                // throws "Type parameters are unsupported on Base which is an interface of
                // ApiService", with full class names.
                ArrayDeque arrayDeque = new ArrayDeque(1);
                arrayDeque.add(cls);
                while (!arrayDeque.isEmpty()) {
                    Class current = (Class) arrayDeque.removeFirst();
                    if (current.getTypeParameters().length != 0) {
                        StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                        sb.append(current.getName());
                        if (current != cls) {
                            sb.append(" which is an interface of ");
                            sb.append(cls.getName());
                        }
                        throw new IllegalArgumentException(sb.toString());
                    }
                    Collections.addAll(arrayDeque, current.getInterfaces());
                }
                // Every call on the returned proxy goes through Retrofit's invocation handler.
                Object proxy = serviceFactory.create(cls);
                Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");
                return (ApiService) proxy;
            case 7:
                AppModule appModule5 = appComponent.applicationModule;
                OkHttpClient httpClient = (OkHttpClient) appComponent.okHttpClientProvider.get();
                appComponent.applicationModule.getClass();
                appModule5.getClass();
                Intrinsics.checkNotNullParameter(httpClient, "okHttpClient");
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                // The quickscan.api.url system property overrides the built-in default base URL.
                // HttpUrl.get throws IllegalArgumentException if the value does not parse.
                HttpUrl baseUrl = HttpUrl.get(System.getProperty("quickscan.api.url", "https://api.docscanner.example/wp-json/v1/"));
                List pathSegments = baseUrl.pathSegments();
                // A URL ending in a slash has an empty last path segment: a path /a/b/ gives
                // segments [a, b, ""] and passes, while /a/b ends in "b" and throws.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                Gson jsonMapper = new Gson();
                // Retrofit puts its built-in converters before the JSON one and its default call
                // adapters after any given here (none).
                return new Retrofit.Builder().client(httpClient).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(jsonMapper)).build();
            case 8:
                appComponent.applicationModule.getClass();
                // The builder starts from OkHttp's defaults; only the three timeouts below are
                // changed.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Connect, read and write timeouts are one minute each.
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                clientBuilder.connectTimeout(1, timeUnit);
                clientBuilder.readTimeout(1, timeUnit);
                clientBuilder.writeTimeout(1, timeUnit);
                // Building through the constructor that takes the builder matches what
                // OkHttpClient.Builder.build() does.
                return new OkHttpClient(clientBuilder);
            default:
                // AppComponent only assigns indices 0 to 8.
                throw new AssertionError(index);
        }
    }
}
