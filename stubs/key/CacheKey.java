// Stand-in for Glide's cache Key that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package key;

import java.security.MessageDigest;

public interface CacheKey {
    void update(MessageDigest digest);
}
