package app.di;

import dagger.hilt.internal.GeneratedComponent;

import fragments.FragmentEntryPoint;
import fragments.FragmentInjector;


/**
 * Fragment-level component. It reaches its dependencies only through the view-model component
 * passed in.
 */
public final class FragmentComponent implements FragmentInjector, FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
