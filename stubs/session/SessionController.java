// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package session;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import settings.DataCollectionHolder;
import tasks.TaskSource;

/**
 * Holds the fields other code reads; SerialDispatcher.submit runs the callable at once on the
 * calling thread and returns a finished Task.
 */
public class SessionController {
    public static final FileNameFilter sessionFilter = new FileNameFilter();

    public DataCollectionHolder dataCollection;
    public Ref executor;
    public Ref reportDir;
    public Ref store;
    public TaskSource taskFlag;
    public SerialDispatcher dispatcher;

    public static void recordFlag(SessionController controller, String key, Boolean value) {
    }

    public static class SerialDispatcher {
        public Task submit(Callable callable) {
            try {
                return Tasks.forResult(callable.call());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    public static class Ref {
        public Object instance;
        public Object owner;
    }
}
