// Minified name for androidx.lifecycle.LifecycleOwnerKt as the activities use it: get / scopeOf are
// getLifecycleScope, and launch(block) starts block in that scope as kotlinx.coroutines' launch does.
package lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LifecycleScopes {
    public final LifecycleCoroutineScope scope;

    private LifecycleScopes(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    /* LifecycleOwnerKt.getLifecycleScope */
    public static LifecycleScopes get(LifecycleOwner owner) {
        return new LifecycleScopes(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    public static LifecycleScopes scopeOf(LifecycleOwner owner) {
        return get(owner);
    }

    /* scope.launch(block) */
    public Job launch(Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
