package app.di;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.android.components.ActivityRetainedComponent;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final Provider provider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck.provider wraps the factory, which on its own would create a new
        // RetainedLifecycle on each get.
        this.provider = DoubleCheck.provider(new ProviderFactory());
    }

    /**
     * Hilt's builder of an activity's component: each build gives a new ViewModelComponent over
     * this retained component.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelComponent(appComponent, ActivityComponent.this);
            }
        };
    }

    /**
     * The lifecycle Hilt clears when the retained activity scope ends.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
