/*
 * Contract for a per-session event store: session file lookup, presence and enablement checks, and
 * timestamped event recording.
 */
package app.storage;

import report.ProcessEntryContinuation;

public interface EventStore {
    FileLocations getStore(String sessionId);

    boolean hasSession(String sessionId);

    boolean isEnabled();

    void recordEvent(String sessionId, String key, long timestamp, ProcessEntryContinuation callback);
}
