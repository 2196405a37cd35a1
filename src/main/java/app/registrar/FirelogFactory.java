/*
 * Builds a FirelogEvent holding the container's Config and a ConfigHandle obtained from
 * ConfigRegistry for a fixed EventConfig.
 */
package app.registrar;

import e7.ConfigHandle;
import e7.ConfigRegistry;
import e7.EventConfig;

import com.google.firebase.components.ComponentContainer;

import wb.FirelogEvent;

import com.google.firebase.components.ComponentFactory;

import yb.Config;

public final class FirelogFactory implements ComponentFactory {
    public static final FirelogFactory INSTANCE = new FirelogFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Config clock = (Config) container.get(Config.class);
        ConfigHandle handle;
        // The handle is obtained while holding the ConfigRegistry class lock, so this step is
        // serialized with any other code that synchronizes on that class.
        synchronized (ConfigRegistry.class) {
            // both properties are always set, so this check never throws
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            handle = ConfigRegistry.obtain(new EventConfig("common", true, 1));
        }
        // Each create call returns a new FirelogEvent, while the handle is whatever
        // ConfigRegistry.obtain returns for that config.
        FirelogEvent event = new FirelogEvent();
        event.config = clock;
        event.handle = handle;
        return event;
    }
}
