// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class ConsentStatus {
    public final Map map = new HashMap();

    public static ConsentStatus fromSettings(int source, Object settings) {
        return new ConsentStatus();
    }

    public boolean isGranted(ConsentType type) {
        return Boolean.TRUE.equals(map.get(type));
    }
}
