// Stand-in for com.google.firebase.sessions.api.SessionSubscriber.Name (Firebase is not served
// here): the product a session subscriber stands for, as session.StateContinuation holds it.
package session;

public enum Owner {
    CRASHLYTICS,
    PERFORMANCE
}
