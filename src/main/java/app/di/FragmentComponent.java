package app.di;

import components.GeneratedComponent;

import fragments.FragmentEntryPoint;
import fragments.FragmentInjector;

import scopes.FragmentScope;

/**
 * Fragment-level component. It reaches its dependencies only through the view-model component
 * passed in.
 */
public final class FragmentComponent implements FragmentInjector, FragmentEntryPoint, FragmentScope, GeneratedComponent {
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(ViewModelComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
