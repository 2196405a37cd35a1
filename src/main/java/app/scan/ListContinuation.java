/*
 * Keeps the suspended state of OldFileStructureMigrator.migrateFolderEntries between suspensions:
 * the item list, index, key and payload it was working on, plus the label marking the resume
 * point.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public int index;
    public Object key;
    public final OldFileStructureMigrator delegate;
    public Object lastInput;
    public int label;
    public List items;
    public OldFileStructureMigrator owner;
    public Serializable payload;

    public ListContinuation(OldFileStructureMigrator migrator, Continuation continuation) {
        super(continuation);
        this.delegate = migrator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null because on resumption the method reads its state from this
        // continuation instead.
        return this.delegate.migrateFolderEntries(null, null, this);
    }
}
