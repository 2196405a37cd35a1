// Stand-in for Glide's FactoryPools.threadSafe that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package factories;

import androidx.core.util.Pools;

public class ValueCache {
    public static Object create(int size, Object factory) {
        return new Pools.SynchronizedPool(size);
    }
}
