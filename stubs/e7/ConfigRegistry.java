// Stand-in for ML Kit's internal logger registry (ML Kit is not served here): one handle per
// library name, as app.registrar.FirelogFactory obtains it while holding the class lock.
package e7;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    private static final Map<String, ConfigHandle> handles = new HashMap<>();

    private ConfigRegistry() {
    }

    public static synchronized ConfigHandle obtain(EventConfig config) {
        ConfigHandle handle = handles.get(config.libraryName);
        if (handle == null) {
            handle = new ConfigHandle(config);
            handles.put(config.libraryName, handle);
        }
        return handle;
    }
}
