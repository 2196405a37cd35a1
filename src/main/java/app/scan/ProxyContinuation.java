/*
 * Saves the locals of OldFileStructureMigrator.insertFolderRecords across suspensions, among them
 * a length, index, key and current item, with label marking where the method left off.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProxyContinuation extends ContinuationImpl {
    public long length;
    public int index;
    public Object key;
    public final OldFileStructureMigrator delegate;
    public Object lastInput;
    public int label;
    public OldFileStructureMigrator owner;
    public Object item;

    public ProxyContinuation(OldFileStructureMigrator migrator, Continuation continuation) {
        super(continuation);
        this.delegate = migrator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resumes insertFolderRecords with this continuation, whose fields supply the saved state.
        return this.delegate.insertFolderRecords(null, null, this);
    }
}
