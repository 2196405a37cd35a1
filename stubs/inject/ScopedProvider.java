/*
 * Stand-in for the name the app's Hilt components use for dagger.internal.DoubleCheck:
 * of(provider) hands on to DoubleCheck.provider(provider), which makes the binding a scoped
 * (created once) one.
 */
package inject;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScopedProvider {

    private ScopedProvider() {
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
