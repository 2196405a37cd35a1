package app.registrar;

import m.ComponentContainer;

import xb.SetProvider;
import xb.Transport;

import y9.ComponentFactory;

public final class SetProviderFactory implements ComponentFactory {
    public static final SetProviderFactory INSTANCE = new SetProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new SetProvider(container.getSet(Transport.class));
    }
}
