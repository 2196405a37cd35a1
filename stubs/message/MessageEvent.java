// Stand-in for a Firebase message that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package message;

public class MessageEvent {
    public int what;
    public Object payload;
}
