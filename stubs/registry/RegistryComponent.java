// Stand-in for a Firebase internal that R8 merged into app.camera.CallbackDispatcher (or its AeCaptureStage), in
// kinds no caller builds: only the members those lines name.
package registry;

import components.ComponentHandle;

public class RegistryComponent implements ComponentHandle {
    public State state() {
        return new State();
    }

    public static class State {
        public holders.ListenerRegistry listenerRegistry;
    }
}
