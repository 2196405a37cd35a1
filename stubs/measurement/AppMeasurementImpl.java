// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

import com.google.android.gms.internal.measurement.p5_2;

/**
 * Only requireInitialized acts, throwing IllegalStateException on a null component; every other
 * method does nothing or returns null or a new empty object.
 */
public class AppMeasurementImpl {
    public SettingsStore settings;
    public AdStorageSettings adStorage;
    public UserProperties userProperties;

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void checkInitialized() {
    }

    public void verifyState() {
    }

    public Scheduler scheduler() {
        return new Scheduler();
    }

    public Logger logger() {
        return new Logger();
    }

    public ConsentStatus getConsent(String appId) {
        return new ConsentStatus();
    }

    public Object lookupSetting(String appId) {
        return null;
    }

    public ConsentResult buildConsentResult(String appId, Object setting, ConsentStatus status, p5_2 source) {
        return new ConsentResult();
    }

    public AppInstance lookupApp(AppInstanceInfo info) {
        return new AppInstance();
    }

    public static class Scheduler {
        public void checkOnWorkerThread() {
        }
    }

    public static class Logger {
        public final Channel warning = new Channel();
    }

    public static class Channel {
        public void log(String message) {
        }
    }

    public static class AppInstance {
        public String getAppInstanceId() {
            return null;
        }
    }
}
