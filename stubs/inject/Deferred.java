// Stand-in for com.google.firebase.inject.Deferred (Firebase is not served here): a value that may
// become available later; whenAvailable hands the handler the value once it is there.
package inject;

public interface Deferred {
    void whenAvailable(Object handler);
}
