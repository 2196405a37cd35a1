/*
 * Stand-in for the name the code gives androidx.fragment.app.FragmentViewModelLazyKt: the
 * createViewModelLazy form with a creation-extras producer (fragment-ktx 1.5; the served fragment-ktx
 * 1.3.6 lacks it). Builds the same lifecycle ViewModelLazy that fragment-ktx 1.5 builds, with the
 * fragment's default factory when none is given.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class Resolvers {

    private Resolvers() {
    }

    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        Function0 factory = factoryProducer != null ? factoryProducer : fragment::getDefaultViewModelProviderFactory;
        return new ViewModelLazy(viewModelClass, storeProducer, factory, extrasProducer);
    }
}
