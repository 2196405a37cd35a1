// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

import android.os.Bundle;

public class ConsentBundle {
    public final Bundle bundle;

    public ConsentBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
