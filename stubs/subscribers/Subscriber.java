// Stand-in for com.google.firebase.sessions.api.SessionSubscriber (Firebase is not served here): a
// product that wants to hear of new sessions, as session.Dependency holds it.
package subscribers;

public interface Subscriber {
    boolean isDataCollectionEnabled();

    void onSessionChanged(Object sessionDetails);
}
