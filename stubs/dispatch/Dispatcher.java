// Stand-in for a Firebase message runnable that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package dispatch;

public class Dispatcher implements Runnable {
    public Dispatcher(Object owner, Object registrar, int what, int kind, int flags) {
    }

    @Override
    public void run() {
    }
}
