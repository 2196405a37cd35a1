/*
 * Component factory that gives SingleProvider a Provider of ProcessCounter rather than an
 * instance, so SingleProvider decides when the counter is fetched.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

import yb.ProcessCounter;
import yb.SingleProvider;

public final class SingleProviderFactory implements ComponentFactory {
    public static final SingleProviderFactory INSTANCE = new SingleProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new SingleProvider(container.getProvider(ProcessCounter.class));
    }
}
