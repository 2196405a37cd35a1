/*
 * EventStore that forwards reads to whichever delegate an AtomicReference holds and hands writes
 * to a deferred source. While no delegate is set, getStore returns a shared empty FileLocations,
 * and isEnabled and hasSession report false. recordEvent never reads the delegate: it wraps its
 * arguments in a DeferredAction and gives it to the source's whenAvailable.
 */
package app.storage;

import app.camera.CallbackDispatcher;

import components.LazyProvider;

import fallback.EmptyFileLocations;

import inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import lambdas.DeferredAction;

import report.ProcessEntryContinuation;

/** Delegates to the latest {@link EventStore} from the provided source. */
public final class SwitchingEventStore implements EventStore {
    public static final EmptyFileLocations EMPTY_DELEGATE = new EmptyFileLocations();

    /**
     * Starts null; each read takes one snapshot with get(), so a delegate set concurrently cannot
     * change between the null check and the call.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final Deferred source;

    public SwitchingEventStore(Deferred source) {
        this.source = source;
        CallbackDispatcher callback = new CallbackDispatcher(21, this);
        ((LazyProvider) source).whenAvailable(callback);
    }

    @Override
    public final FileLocations getStore(String categoryName) {
        EventStore delegate = (EventStore) this.delegate.get();
        return delegate == null ? EMPTY_DELEGATE : delegate.getStore(categoryName);
    }

    @Override
    public final void recordEvent(
            String categoryName, String key, long timestamp, ProcessEntryContinuation callback) {
        DeferredAction record = new DeferredAction(categoryName, key, timestamp, callback, 3);
        ((LazyProvider) source).whenAvailable(record);
    }

    @Override
    public final boolean isEnabled() {
        EventStore delegate = (EventStore) this.delegate.get();
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        EventStore delegate = (EventStore) this.delegate.get();
        return delegate != null && delegate.hasSession(sessionId);
    }
}
