/*
 * Continuation passed to the outer ActivityAnnotationBinding's loadSubscribers; its fields give
 * that method room for an owner, a mutex, maps, an iterator and a result while it is suspended.
 */
package session;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class StateContinuation extends ContinuationImpl {
    public Owner owner;
    public Mutex mutex;
    public Map subscribers;
    public Object result;
    public Object input;
    public int stateFlags;
    public Map dependencies;
    public Iterator iterator;
    public final ActivityAnnotationBinding outer;

    public StateContinuation(ActivityAnnotationBinding activityAnnotationBinding, Continuation continuation) {
        super(continuation);
        this.outer = activityAnnotationBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // stateFlags as they were, before loadSubscribers runs again with this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.loadSubscribers(this);
    }
}
