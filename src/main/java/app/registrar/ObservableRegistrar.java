package app.registrar;

import m.ComponentContainer;

import y9.ComponentFactory;

import yb.Config;

import zb.ObservableRegistry;

public final class ObservableRegistrar implements ComponentFactory {
    public static final ObservableRegistrar INSTANCE = new ObservableRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        Config config = (Config) container.get(Config.class);
        return new ObservableRegistry();
    }
}
