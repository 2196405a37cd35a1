/*
 * Holds the suspended state of OldFileStructureMigrator.migrateOldStructure: its file list,
 * iterator, current file and index survive between suspensions, and label records the resume
 * point.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileIteratorContinuation extends ContinuationImpl {
    public ArrayList files;
    public File currentFile;
    public final OldFileStructureMigrator delegate;
    public Iterator fileIterator;
    public int index;
    public Object lastInput;
    public int label;
    public OldFileStructureMigrator owner;

    public FileIteratorContinuation(OldFileStructureMigrator migrator, Continuation continuation) {
        super(continuation);
        this.delegate = migrator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // By the Kotlin suspend convention the method takes its progress from this continuation on
        // resumption, not from the null first argument.
        return this.delegate.migrateOldStructure(null, this);
    }
}
