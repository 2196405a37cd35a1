// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ResultCallback implements SuccessContinuation {
    public final Object owner;
    public final int kind;
    public final Executor executor;

    public ResultCallback(Object owner, int kind, Executor executor) {
        this.owner = owner;
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
