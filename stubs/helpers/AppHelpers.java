// Minified name for kotlinx.coroutines' BuildersKt / CoroutineScopeKt functions and Hilt's
// DefaultViewModelFactories (R8 merged them into one class): each member hands on to the real one.
package helpers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class AppHelpers {

    private AppHelpers() {
    }

    /* util.CollectionUtils.launch */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return util.CollectionUtils.launch(scope, context, start, block, defaults);
    }

    /* CoroutineScopeKt.CoroutineScope */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /* DefaultViewModelFactories.getActivityFactory */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }
}
