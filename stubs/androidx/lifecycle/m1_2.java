// Minified name for androidx.lifecycle.ViewModelLazy (final, so handed on to rather than extended):
// built from the view model class and its store, factory and extras producers; getValue gives the
// view model, created on first use.
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class m1_2 implements Lazy {
    private final ViewModelLazy lazy;

    public m1_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
