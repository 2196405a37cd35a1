// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package session;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import query.SqlQuery;

public class TaskRunner {
    public static Task runTask(TaskRunner runner, SqlQuery query) {
        return Tasks.forResult(null);
    }
}
