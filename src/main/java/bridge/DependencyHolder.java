package bridge;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ViewModelModule;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Hilt's builder of the view-model component: the factory gives it each view model's saved state,
 * then builds one ViewModelModule over the app and activity components.
 */
public final class DependencyHolder implements ViewModelComponentBuilder {
    public Object singletonComponent;
    public Object retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        return new ViewModelModule((AppComponent) singletonComponent, (ActivityComponent) retainedComponent, savedStateHandle);
    }
}
