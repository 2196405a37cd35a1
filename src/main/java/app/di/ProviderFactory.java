/*
 * Provider that returns a new RetainedLifecycleImpl on each get, with no caching of its own.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ProviderFactory implements Provider {
    @Override // inject.Provider
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
