// Stand-in for Play services' Gservices content observer that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package observer;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver(Object settings, int kind) {
        super(null);
    }
}
