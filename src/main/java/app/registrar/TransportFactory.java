/*
 * Component factory that gives each new Transport a Provider of FirelogEvent rather than a built
 * instance, so the event is resolved only through that provider.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import wb.FirelogEvent;

import xb.Transport;

import com.google.firebase.components.ComponentFactory;

public final class TransportFactory implements ComponentFactory {
    public static final TransportFactory INSTANCE = new TransportFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new Transport(container.getProvider(FirelogEvent.class));
    }
}
