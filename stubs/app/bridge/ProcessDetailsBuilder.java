// Stand-in for the R8-merged AutoValue builder of Crashlytics' ProcessDetails (kind 10; Firebase is
// not served here), as app.storage.ProcessRecords fills it.
package app.bridge;

import report.ProcessDetails;

public class ProcessDetailsBuilder {
    public final int kind;
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public ProcessDetailsBuilder(int kind) {
        this.kind = kind;
    }

    public ProcessDetails build() {
        return new ProcessDetails(this.processName, this.pid, this.importance, this.defaultProcess);
    }
}
