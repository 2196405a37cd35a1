/*
 * Activity-level component built by the retained ActivityComponent. It links the application and
 * retained components and supplies Hilt's view-model factory and the fragment component builder.
 * viewModelFactory pairs the set of nine view-model class names Hilt may create with a
 * DependencyHolder carrying both parent components, and getHiltInternalFactoryFactory and get
 * rebuild that pair on every call. The names in the set must match the keys of
 * ViewModelModule.getHiltViewModelMap: the set decides which classes Hilt's factory accepts, and
 * the map decides how each one is built.
 */
package app.di;

import bridge.DependencyHolder;
import app.bridge.ValueBridge;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.internal.GeneratedComponent;

import app.listeners.IntroductionMarker;
import app.listeners.ActionMarker;
import app.listeners.EditPdfPagesMarker;
import app.listeners.CreateNewPdfMarker;
import app.listeners.EmptyMarker;
import app.listeners.FileMoveViewModel;
import app.listeners.ExtraMarker;
import app.listeners.CameraMarker;
import entry.InjectionTarget;
import app.listeners.AddSignatureMarker;
import app.listeners.OtherMarker;
import app.listeners.PlaceholderInterface;
import app.listeners.PlaceholderInterfaceAlt;
import app.listeners.ResultMarker;

import managers.ActivityComponentAccess;

import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;


public final class ViewModelComponent implements AddSignatureMarker, InjectionTarget, FileMoveViewModel, CameraMarker, CreateNewPdfMarker, EditPdfPagesMarker, EmptyMarker, ActionMarker, IntroductionMarker, ExtraMarker, PlaceholderInterfaceAlt, ResultMarker, OtherMarker, PlaceholderInterface, dagger.hilt.android.components.ActivityComponent, ActivityComponentAccess, GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final ViewModelComponent self = this;

    public ViewModelComponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    public final ValueBridge viewModelFactory() {
        // ImmutableSet.of takes six names and then the rest as a varargs array, so the set holds
        // nine names in all; a duplicate would be collapsed.
        ImmutableSet keySet = ImmutableSet.of("com.ralvalin.quick_scan.mvvm.viewModel.AnnotationViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.CameraViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.CreateNewPdfViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.EditPdfViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.PricingViewModel", new String[]{"com.ralvalin.quick_scan.mvvm.viewModel.RearrangeViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.ResultViewModel", "com.ralvalin.quick_scan.mvvm.viewModel.ViewPdfViewModel"});
        DependencyHolder dependencyHolder = new DependencyHolder();
        // Both parents go on the holder; ViewModelModule's constructor takes the same pair of
        // components.
        dependencyHolder.singletonComponent = this.appComponent;
        dependencyHolder.retainedComponent = this.activityComponent;
        return new ValueBridge(keySet, dependencyHolder, 22);
    }

    /**
     * Hilt's view-model factory for this activity: the key set and builder of viewModelFactory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ValueBridge factory = viewModelFactory();
        // The casts need ValueBridge.primary to be a Set and ValueBridge.secondary to be a
        // ViewModelComponentBuilder; any other type there fails with ClassCastException.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance((Set) factory.primary, (ViewModelComponentBuilder) factory.secondary);
    }

    /**
     * The view-model factory's parts, under the name the Hilt fragment bases call.
     */
    public final ValueBridge get() {
        // Each call builds a fresh key set and holder rather than returning a cached pair.
        return viewModelFactory();
    }

    /**
     * Hilt's builder of a fragment's component: the fragment component reaches this activity's.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment is not kept, so every fragment's component is built the same way
                // from this activity component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Every build makes a new FragmentComponent over this same ViewModelComponent.
                return new FragmentComponent(ViewModelComponent.this);
            }
        };
    }
}
