/*
 * Continuation for a DirectoryScanner.scanDirectory call, which it re-enters when the awaited
 * result arrives.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import reflection.BooleanHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ForEachContinuation extends ContinuationImpl {

    public Iterator iterator;

    public BooleanHolder ref;

    public Object result;

    public final DirectoryScanner owner;

    public long position;

    public DirectoryScanner source;

    public int labelState;

    public ForEachContinuation(DirectoryScanner directoryScanner, Continuation continuation) {
        super(continuation);
        this.owner = directoryScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.labelState;
        this.labelState = i | 0x80000000;
        // Stores the result, sets the top bit of labelState and calls scanDirectory with 0L and
        // null, leaving this object as the only carrier of its state.
        return DirectoryScanner.scanDirectory(this.owner, 0L, null, this);
    }
}
