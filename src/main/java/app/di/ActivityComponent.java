package app.di;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.android.components.ActivityRetainedComponent;

public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final Provider provider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // ScopedProvider.of wraps the factory, which on its own would create a new
        // RetainedLifecycle on each get.
        this.provider = DoubleCheck.provider(new ProviderFactory());
    }
}
