// Stand-in for com.google.firebase.sessions.api.FirebaseSessionsDependencies under the name the
// decompiled session.StateContinuation gives it (Firebase is not served here): no product
// subscribes to sessions here, so loading the subscribers gives an empty map.
package session;

import java.util.Collections;

import kotlin.coroutines.Continuation;

public class ActivityAnnotationBinding {

    public Object loadSubscribers(Continuation continuation) {
        return Collections.emptyMap();
    }
}
