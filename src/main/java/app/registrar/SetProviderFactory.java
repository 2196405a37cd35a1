/*
 * Component factory that wraps the container's set of all registered Transport components in a new
 * SetProvider, one element per Transport registration.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import xb.SetProvider;
import xb.Transport;

import com.google.firebase.components.ComponentFactory;

public final class SetProviderFactory implements ComponentFactory {
    public static final SetProviderFactory INSTANCE = new SetProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new SetProvider(container.setOf(Transport.class));
    }
}
