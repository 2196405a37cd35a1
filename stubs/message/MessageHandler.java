// Stand-in for a Firebase message runnable that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package message;

public class MessageHandler implements Runnable {
    public MessageHandler(int kind, Object owner, Object registrar, Object payload) {
    }

    @Override
    public void run() {
    }
}
