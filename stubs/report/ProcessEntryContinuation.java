// Stand-in for Crashlytics' StaticSessionData (Firebase is not served here): the session data
// passed with app.storage.EventStore.recordEvent.
package report;

public class ProcessEntryContinuation {
}
