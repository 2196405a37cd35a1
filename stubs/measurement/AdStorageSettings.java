// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

public class AdStorageSettings {
    public boolean hasOverride(String appId) {
        return false;
    }
}
