// Stand-in for a library result callback that R8 merged into app.bridge.ValueBridge, whose only kind a caller
// builds is 22 (the Hilt view-model factory pair): only the members the dead kinds' lines name.
package futures;

public interface ResultCallback {
    void onResult(Object result);
}
