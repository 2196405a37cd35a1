/*
 * Keeps FolderScanner.processEntry's state across suspensions: index, key, current item, a length
 * value and the resume label.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int index;
    public Object key;
    public final FolderScanner delegate;
    public Object lastInput;
    public int label;
    public long length;
    public FolderScanner owner;
    public Object item;

    public ResultContinuation(FolderScanner scanner, Continuation continuation) {
        super(continuation);
        this.delegate = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters processEntry on the scanner with this continuation, which supplies the saved
        // state.
        return this.delegate.processEntry(null, null, this);
    }
}
