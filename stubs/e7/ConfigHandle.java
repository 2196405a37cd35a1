// Stand-in for ML Kit's internal logger handle (ML Kit is not served here): the logger kept for one
// set of logging options.
package e7;

public class ConfigHandle {
    public final EventConfig config;

    public ConfigHandle(EventConfig config) {
        this.config = config;
    }
}
