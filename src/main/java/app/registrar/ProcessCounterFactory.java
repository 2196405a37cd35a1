/*
 * Component factory that builds a new ProcessCounter on each create call and takes no dependencies
 * from the container.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

import yb.ProcessCounter;

public final class ProcessCounterFactory implements ComponentFactory {
    public static final ProcessCounterFactory INSTANCE = new ProcessCounterFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new ProcessCounter();
    }
}
