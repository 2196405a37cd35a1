// Stand-in for google-api-client's Types.iterableOf that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package collection;

import com.google.api.client.util.Types;

public class CollectionUtils {
    public static Iterable<?> toIterable(Object value) {
        return Types.iterableOf(value);
    }
}
