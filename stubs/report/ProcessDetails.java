// Stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.ProcessDetails (Firebase is
// not served here): one running process of the app, as app.storage.ProcessRecords lists them.
package report;

public class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
