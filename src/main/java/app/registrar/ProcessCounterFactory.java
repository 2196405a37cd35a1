package app.registrar;

import m.ComponentContainer;

import y9.ComponentFactory;

import yb.ProcessCounter;

public final class ProcessCounterFactory implements ComponentFactory {
    public static final ProcessCounterFactory INSTANCE = new ProcessCounterFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new ProcessCounter();
    }
}
