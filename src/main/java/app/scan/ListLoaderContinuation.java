/*
 * Carries the local state of the static FolderScanner.scanFolders across suspensions, including
 * its input list, collected results, current index and key, and the resume label.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import java.util.List;

public final class ListLoaderContinuation extends ContinuationImpl {
    public List collected;
    public List items;
    public int index;
    public Serializable key;
    public final FolderScanner delegate;
    public Object lastInput;
    public int label;
    public Object resultValue;
    public FolderScanner owner;

    public ListLoaderContinuation(FolderScanner folderScanner, Continuation continuation) {
        super(continuation);
        this.delegate = folderScanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The scanner is passed explicitly because scanFolders is static; on resumption progress
        // comes from these fields rather than from the null arguments.
        return FolderScanner.scanFolders(this.delegate, null, null, this);
    }
}
