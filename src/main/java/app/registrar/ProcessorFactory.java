/*
 * Component factory that builds a Processor from the constant 0 and the ReferenceRegistry resolved
 * from the container, on each create call.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

import yb.Processor;
import yb.ReferenceRegistry;

public final class ProcessorFactory implements ComponentFactory {
    public static final ProcessorFactory INSTANCE = new ProcessorFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new Processor(0, (ReferenceRegistry) container.get(ReferenceRegistry.class));
    }
}
