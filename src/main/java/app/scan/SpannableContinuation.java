/*
 * Holds the state of TextExtractor.extractText while it is suspended: the page iterator and
 * current page with its index, a count, the collected items and the SpannableStringBuilder being
 * built, plus the resume label.
 */
package app.scan;

import android.text.SpannableStringBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import java.util.Iterator;

public final class SpannableContinuation extends ContinuationImpl {
    public int count;
    public final TextExtractor delegate;
    public Object lastInput;
    public int label;
    public Object page;
    public int pageIndex;
    public Iterator pageIterator;
    public TextExtractor owner;
    public ArrayList items;
    public SpannableStringBuilder spannable;

    public SpannableContinuation(TextExtractor extractor, Continuation continuation) {
        super(continuation);
        this.delegate = extractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resuming calls extractText again with this continuation so it can continue from the
        // fields above.
        return this.delegate.extractText(null, this);
    }
}
