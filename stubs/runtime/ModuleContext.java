// Stand-in for ML Kit's MlKitContext (ML Kit is not served here). Nothing initializes ML Kit's
// context here, so getInstance fails as the real one does before initialization.
package runtime;

import android.content.Context;

public class ModuleContext {
    private static ModuleContext instance;

    public final Context applicationContext;

    public ModuleContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized ModuleContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return this.applicationContext;
    }
}
