/*
 * Creates a ReferenceRegistry and starts a thread that runs a CleanerTask over the registry's
 * reference queue and reference set.
 */
package app.registrar;

import j7.CleanerTask;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.ComponentFactory;

import yb.CleanupReference;
import yb.ReferenceRegistry;

public final class CleanerFactory implements ComponentFactory {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        ReferenceRegistry registry = new ReferenceRegistry();
        ReferenceQueue referenceQueue = registry.queue;
        Set set = registry.refs;
        set.add(new CleanupReference(registry, referenceQueue, set));
        Thread thread = new Thread(new CleanerTask(referenceQueue, set, 22), "MlKitCleaner");
        // As a daemon thread it does not keep the process alive, and each create call starts
        // another such thread.
        thread.setDaemon(true);
        thread.start();
        return registry;
    }
}
