/*
 * Stand-in for the minified name of androidx.lifecycle.ViewModelProvider.Factory (lifecycle 2.5.1)
 * as the Hilt fragment bases return it; of(factory) hands both create calls on to a real factory.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface p1_2 extends ViewModelProvider.Factory {

    static p1_2 of(ViewModelProvider.Factory factory) {
        return new p1_2() {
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
        };
    }
}
