package app.vision;

import java.util.concurrent.Callable;

import logging.TagLogger;

/**
 * Submitted as the preload task body. It does no work and completes with null.
 */
public final class EmptyCallable implements Callable {
    public static final EmptyCallable INSTANCE = new EmptyCallable();

    @Override
    public final Object call() {
        TagLogger logger = MobileVisionBase.LOGGER;
        return null;
    }
}
