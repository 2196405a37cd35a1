// Stand-in for a Google Analytics (app measurement) internal that R8 merged into app.exec.DataCallable's
// kinds 2 to 4, which no caller builds: only the members those lines name, doing nothing.
package measurement;

public class ConsentType {
    public static final ConsentType ANALYTICS_STORAGE = new ConsentType("analytics_storage");
    public static final ConsentType AD_PERSONALIZATION = new ConsentType("ad_personalization");

    public final String name;

    public ConsentType(String name) {
        this.name = name;
    }
}
