// Stand-in for Crashlytics' CrashlyticsReport.ApplicationExitInfo (Firebase is not served here), as
// app.storage.FileLocations returns it.
package report;

public class SessionPayload {
}
