/*
 * Stand-in for the minified name of Hilt's HiltViewModelFactory (Hilt 2.50, a final class): view
 * models whose keys are in the set come from the view-model component, the others from the
 * default factory; both create calls are handed on to the real factory built from the same parts.
 */
package qd;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import pd.ViewModelComponentFactory;

public final class PagingControl implements p1_2 {
    private final HiltViewModelFactory factory;

    public PagingControl(Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponentFactory builder) {
        this.factory = new HiltViewModelFactory(keys, delegate, builder);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
