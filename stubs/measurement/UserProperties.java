// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

public class UserProperties {
    public UserPropertyValue getUserProperty(String appId, String name) {
        return null;
    }

    public Object loadProperties(String appId) {
        return null;
    }
}
