// Stand-in for ML Kit's internal LoggingOptions (ML Kit is not served here): library name, whether
// Firelog is on, and the Firelog event type, as app.registrar.FirelogFactory builds it.
package e7;

public class EventConfig {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public EventConfig(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }
}
