package managers;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's entry point from an activity's component to its view-model factory, which
 * DefaultViewModelFactories reads when a Hilt activity asks for its default factory.
 */
public interface ActivityComponentAccess extends DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
