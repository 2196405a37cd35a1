// Stand-in for com.google.firebase.components.OptionalProvider (Firebase is not served here), as
// the Crashlytics native-component proxy app.storage.SwitchingEventStore uses it. No native
// Crashlytics component is ever provided here, so the handlers are kept and never called.
package components;

import java.util.ArrayList;
import java.util.List;

import inject.Deferred;

public class LazyProvider implements Deferred {
    public final List<Object> handlers = new ArrayList<>();

    @Override
    public synchronized void whenAvailable(Object handler) {
        this.handlers.add(handler);
    }
}
