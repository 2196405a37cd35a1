/*
 * Coroutine continuation that, when resumed, stores the resume value, sets the top bit of state
 * and calls the worker's doWork again with itself, so doWork sees both the stored value and the
 * flagged state.
 */
package app.backup;

import com.ralvalin.quick_scan.backup.BackupWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupWorkerContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final BackupWorker worker;

    public BackupWorkerContinuation(BackupWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
