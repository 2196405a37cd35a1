/*
 * Continuation for OldFileStructureMigrator.copyFilesRecursive; its fields hold values for that
 * method between suspension and resumption.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileListContinuation extends ContinuationImpl {

    public File file;

    public ArrayList files;

    public Iterator iterator;

    public int index;

    public Object result;

    public OldFileStructureMigrator source;

    public final OldFileStructureMigrator owner;

    public int labelState;

    public FileListContinuation(OldFileStructureMigrator oldFileStructureMigrator, Continuation continuation) {
        super(continuation);
        this.owner = oldFileStructureMigrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.labelState;
        // Keeps the low bits of labelState and sets the top bit. It then calls back in with null
        // arguments, so copyFilesRecursive has only this object and its fields to work from.
        this.labelState = i | 0x80000000;
        return this.owner.copyFilesRecursive(null, null, null, this);
    }
}
