/*
 * Component factory that returns a new ObservableRegistry on each create call, after resolving
 * Config from the container.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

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
